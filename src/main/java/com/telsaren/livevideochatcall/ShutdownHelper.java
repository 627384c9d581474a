package com.telsaren.livevideochatcall;

/**
 * Batch export worker state used when shutting down (TaskRunnable2 kind 0): running is cleared,
 * then the worker (the exporter) is shut down.
 */
public final class ShutdownHelper {
    public volatile boolean running = true;
    public ExecutorCloseable worker;
}
