package com.telsaren.livevideochatcall;

public final class ScheduledRunnable extends TimedTask {
    public final Runnable runnable;

    public ScheduledRunnable(Runnable runnable, long j, FeatureSet featureSet) {
        super(j, featureSet);
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The finally block runs even when the wrapped runnable throws, and the exception still
        // propagates.
        try {
            this.runnable.run();
        } finally {
            taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.runnable;
        // Format is Task[SimpleName@hexAddress, submissionTime, taskContext].
        return "Task[" + runnable.getClass().getSimpleName() + "@" + CoroutineIntrinsics.hexAddress(runnable) + ", "
                + this.submissionTime + ", " + this.taskContext + "]";
    }
}
