/*
 * Creates a WorkerThread per runnable from the public namePrefix and priority fields, read at each
 * call.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public String namePrefix;
    public int priority;

    @Override
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable, this.namePrefix, this.priority);
    }
}
