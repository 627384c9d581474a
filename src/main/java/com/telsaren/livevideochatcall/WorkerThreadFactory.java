package com.telsaren.livevideochatcall;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Threads of the networking helper's pools, run at background priority.
 */
public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        });
    }
}
