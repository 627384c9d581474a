package com.telsaren.livevideochatcall;

/**
 * A thread waiting on a future, linked to the next waiter.
 */
public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Records the constructing thread through the updater.
     */
    public Waiter() {
        FutureCore.updater.lazySetThread(this, Thread.currentThread());
    }

    /**
     * Leaves thread null. SENTINEL is built with this constructor.
     */
    public Waiter(int i) {
    }
}
