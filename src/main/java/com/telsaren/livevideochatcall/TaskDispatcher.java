/*
 * A coroutine dispatcher backed by its own CoroutineScheduler; each dispatched task goes to that
 * pool as non-blocking work, and the coroutine context is not consulted.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public abstract class TaskDispatcher extends DispatcherBase {
    public final CoroutineScheduler scheduler;

    public TaskDispatcher(int coreThreads, int maxThreads, String name, long keepAlive) {
        // The scheduler takes its arguments in a different order, with keepAlive before the name.
        this.scheduler = new CoroutineScheduler(coreThreads, maxThreads, keepAlive, name);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler schedulerQueue = this.scheduler;
        schedulerQueue.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }
}
