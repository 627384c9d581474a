/*
 * Coroutine-scheduler Task that wraps a plain Runnable together with its submission time and task
 * context. run delegates to the runnable, and toString renders its class name, hex identity,
 * submission time and context.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

public final class ScheduledRunnable extends Task {
    public final Runnable runnable;

    public ScheduledRunnable(Runnable runnable, long j, TaskContext featureSet) {
        super(j, featureSet);
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            // Runs even when the runnable throws.
            taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.runnable;
        return "Task[" + runnable.getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(runnable) + ", "
                + this.submissionTime + ", " + this.taskContext + "]";
    }
}
