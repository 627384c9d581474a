package com.telsaren.livevideochatcall;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fixed-size pool of the networking helper (ExecutorHolder's CPU and I/O pools).
 */
public final class BackgroundExecutor extends ThreadPoolExecutor {

    public BackgroundExecutor(int threads, ThreadFactory threadFactory) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
    }
}
