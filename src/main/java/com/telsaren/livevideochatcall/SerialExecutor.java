/*
 * Runs submitted tasks through a queue on a wrapped executor. execute wraps each runnable in a
 * HandlerTask and queues it. scheduleNext, under the same lock, moves the queue head into active
 * and hands it to the executor.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public volatile Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque tasks;

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new HandlerTask(17, this, runnable));
            // Dispatch starts only when nothing is active, so tasks submitted while one is active
            // wait in the queue.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            // active becomes null when the queue is empty, so the next execute call restarts
            // dispatch.
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }
}
