package com.telsaren.livevideochatcall;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Runs a task either on the shared background executor or on the caller's thread, chosen once by
 * mode.
 */
public final class ModeExecutor implements Executor {

    public final int mode;

    public ModeExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 hands the task to the shared background executor; any other mode runs it inline.
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            // Any mode other than 0 runs the task synchronously, so it has finished before execute
            // returns.
            default:
                runnable.run();
                return;
        }
    }
}
