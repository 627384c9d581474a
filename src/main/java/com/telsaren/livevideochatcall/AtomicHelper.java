package com.telsaren.livevideochatcall;

/**
 * The compare-and-set operations on a future's value, listener and waiter chains and on waiter
 * nodes (concurrent-futures' AbstractResolvableFuture.AtomicHelper); SynchronizedUpdater does them
 * under the future's lock.
 */
public abstract class AtomicHelper {

    public abstract boolean compareAndSetListeners(FutureCore future, Listener expect, Listener update);

    public abstract boolean compareAndSetWaiters(FutureCore future, Waiter expect, Waiter update);

    public abstract void lazySetThread(Waiter waiter, Thread thread);

    public abstract boolean compareAndSetValue(FutureCore future, Object expect, Object update);

    public abstract void lazySetNext(Waiter waiter, Waiter next);
}
