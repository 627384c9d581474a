package com.telsaren.livevideochatcall;

/** Runs the task it wraps (NamedThreadFactory2 hands it to the default thread factory). */
public final class RunnableWrapper implements Runnable {
    public final Runnable task;

    public RunnableWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
