package com.telsaren.livevideochatcall;

/** A task that shuts a service down (ExecutorTerminator stops an executor). */
public abstract class ShutdownTask {
    public abstract void terminate();
}
