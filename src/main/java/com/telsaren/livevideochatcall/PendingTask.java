package com.telsaren.livevideochatcall;

/**
 * A task that waits for a broadcast before it runs (Firebase Messaging's sync task as
 * DelayedTaskReceiver hands it off): isReady says whether the broadcast may start it, and it is
 * scheduled on its runtime's executor.
 */
public abstract class PendingTask implements Runnable {
    public final TaskRuntime runtime;

    protected PendingTask(TaskRuntime runtime) {
        this.runtime = runtime;
    }

    public abstract boolean isReady();
}
