package com.telsaren.livevideochatcall;

/**
 * The state of a resolvable future (concurrent-futures' AbstractResolvableFuture): its value, or
 * a Result / FailedFuture once it is done, the listeners to run then and the threads waiting on it.
 */
public abstract class FutureCore {

    /**
     * Set by the "guava.concurrent.generate_cancellation_cause" system property: cancellations
     * then record their own cause instead of sharing Result.TRUE / Result.FALSE.
     */
    public static final boolean skipDefaults =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    /** Updates the three fields below and the waiter nodes, each future under its own lock. */
    public static final AtomicHelper updater = new SynchronizedUpdater();

    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;
}
