/*
 * Holds one lazily created shared set of executors: a CPU pool sized from the processor count, a
 * two-thread I/O pool and a main-thread executor.
 */
package com.telsaren.livevideochatcall;

public final class ExecutorHolder {
    /**
     * Example: with 4 processors this is 4 * 2 + 1 = 9.
     */
    public static final int POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final BackgroundExecutor cpuExecutor;
    public final BackgroundExecutor ioExecutor;
    public final MainThreadExecutor mainExecutor;

    /**
     * Read and written only inside the synchronized current(), so concurrent first calls get the
     * same holder.
     */
    private static ExecutorHolder instance;

    /** The helper's shared executors, made on first use. */
    public static synchronized ExecutorHolder current() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }

    public ExecutorHolder() {
        // Both background executors are given this one factory.
        WorkerThreadFactory threadFactory = new WorkerThreadFactory();
        this.cpuExecutor = new BackgroundExecutor(POOL_SIZE, threadFactory);
        this.ioExecutor = new BackgroundExecutor(2, threadFactory);
        this.mainExecutor = new MainThreadExecutor();
    }
}
