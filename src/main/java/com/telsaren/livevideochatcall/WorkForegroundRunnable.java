package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Unless the worker's value is a {@link ForegroundMarker}, hands {@link #foregroundInfo} for the
 * work spec to the foreground processor and starts the service built for it, then completes
 * {@link #worker}; fails it instead when the work spec's state rules this out or any step throws.
 */
public final class WorkForegroundRunnable implements Runnable {

    public final WorkProcessor processor;
    public final UUID workSpecId;
    public final ForegroundInfo foregroundInfo;
    public final Context context;
    public final ListenableWorkerHolder worker;

    public WorkForegroundRunnable(
            WorkProcessor processor,
            ListenableWorkerHolder worker,
            UUID workSpecId,
            ForegroundInfo foregroundInfo,
            Context context) {
        this.processor = processor;
        this.worker = worker;
        this.workSpecId = workSpecId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // A ForegroundMarker value skips the whole foreground start, but worker is still
            // completed with null.
            if (!(worker.value instanceof ForegroundMarker)) {
                String id = workSpecId.toString();
                // State 0, or any state StateUtils.isTransitionOp accepts, fails worker with the
                // exception below instead of starting the foreground.
                int state = processor.workSpecDao.getState(id);
                if (state == 0 || StateUtils.isTransitionOp(state)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before"
                            + " a ListenableWorker signals completion of work by returning an"
                            + " instance of Result.");
                }

                // The cast accepts only ForegroundProcessorImpl. Any other implementation throws
                // ClassCastException, which fails worker through the catch.
                ForegroundProcessor foregroundProcessor = processor.foregroundProcessor;
                ((ForegroundProcessorImpl) foregroundProcessor).startForeground(id, foregroundInfo);
                // The processor is registered first, then the service is started for the same id
                // and foregroundInfo.
                Intent intent = ForegroundIntents.createNotifyIntent(context, id, foregroundInfo);
                context.startService(intent);
            }
            // Reached only when every step above has succeeded.
            worker.set(null);
        } catch (Throwable throwable) {
            // Every throwable, including the state check, completes worker exceptionally rather
            // than escaping run().
            worker.setException(throwable);
        }
    }
}
