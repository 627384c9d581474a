package com.telsaren.livevideochatcall;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Result of an asynchronous export/shutdown step (the telemetry SDK's completable result code):
 * completes once, successfully or not; listeners run when it completes (at once if it already has).
 */
public final class ExportResult {

    /** An already successful result. */
    public static final ExportResult DEFAULT = new ExportResult();

    static {
        DEFAULT.succeed();
    }

    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);
    private Boolean succeeded;

    /** Completes when every one of results has: successfully only if all of them succeeded (the SDK's ofAll). */
    public static ExportResult ofAll(List results) {
        List<CompletableResultCode> codes = new ArrayList<>();
        for (Object item : results) {
            ExportResult result = (ExportResult) item;
            CompletableResultCode code = new CompletableResultCode();
            result.addListener(() -> {
                if (result.isSuccess()) {
                    code.succeed();
                } else {
                    code.fail();
                }
            });
            codes.add(code);
        }
        return of(CompletableResultCode.ofAll(codes));
    }

    /** Completes as code does: the SDK providers' shutdown answers with a CompletableResultCode. */
    public static ExportResult of(CompletableResultCode code) {
        ExportResult result = new ExportResult();
        code.whenComplete(() -> {
            if (code.isSuccess()) {
                result.succeed();
            } else {
                result.fail();
            }
        });
        return result;
    }

    public ExportResult succeed() {
        complete(true);
        return this;
    }

    public ExportResult fail() {
        complete(false);
        return this;
    }

    public synchronized boolean isSuccess() {
        return succeeded != null && succeeded;
    }

    public ExportResult addListener(Runnable listener) {
        boolean runNow;
        synchronized (this) {
            runNow = succeeded != null;
            if (!runNow) {
                listeners.add(listener);
            }
        }
        if (runNow) {
            listener.run();
        }
        return this;
    }

    /** Waits at most timeout for completion. */
    public ExportResult await(long timeout, TimeUnit unit) {
        try {
            done.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    private void complete(boolean success) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (succeeded != null) {
                return;
            }
            succeeded = success;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Runnable listener : toRun) {
            listener.run();
        }
    }
}
