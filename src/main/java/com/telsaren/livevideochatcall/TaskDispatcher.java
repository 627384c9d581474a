package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public abstract class TaskDispatcher extends DispatcherBase {
    public final SchedulerQueue scheduler;

    /**
     * All four settings go straight to the SchedulerQueue; this class keeps no other state.
     */
    public TaskDispatcher(int coreThreads, int maxThreads, String name, long keepAlive) {
        this.scheduler = new SchedulerQueue(coreThreads, maxThreads, name, keepAlive);
    }

    @Override
    public final void dispatch(oO00Oo0o context, Runnable runnable) {
        SchedulerQueue schedulerQueue = this.scheduler;
        AtomicLongFieldUpdater updater = SchedulerQueue.STATE_UPDATER;
        // The context argument is not consulted; every task goes in with TaskMode.DEFAULT and
        // false.
        schedulerQueue.dispatch(runnable, TaskMode.DEFAULT, false);
    }
}
