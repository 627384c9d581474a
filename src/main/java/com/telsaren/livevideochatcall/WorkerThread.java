package com.telsaren.livevideochatcall;

/** A thread named by its factory prefix, running at the factory priority (NamedThreadFactory). */
public final class WorkerThread extends Thread {
    public final int priority;

    public WorkerThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
