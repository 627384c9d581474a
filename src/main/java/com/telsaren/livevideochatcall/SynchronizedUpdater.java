/*
 * Implements the AtomicHelper compare-and-set operations by locking on the future, so each swap of
 * listeners, waiters or value succeeds only if the field still holds the expected reference, and
 * returns false otherwise. The two lazy setters write the volatile Waiter fields directly, without
 * taking the lock.
 */
package com.telsaren.livevideochatcall;

/** Synchronized Update Support*/
public final class SynchronizedUpdater extends AtomicHelper {
    @Override
    public final boolean compareAndSetListeners(FutureCore future, Listener oldListener, Listener sharedUpdate) {
        synchronized (future) {
            // The comparison is by identity with !=, not equals, so only the exact expected node
            // lets the swap happen.
            if (future.listeners != oldListener) {
                return false;
            }
            future.listeners = sharedUpdate;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(FutureCore future, Waiter waiter, Waiter waiter2) {
        synchronized (future) {
            if (future.waiters != waiter) {
                return false;
            }
            future.waiters = waiter2;
            return true;
        }
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean compareAndSetValue(FutureCore future, Object oldValue, Object newValue) {
        synchronized (future) {
            if (future.value != oldValue) {
                return false;
            }
            future.value = newValue;
            return true;
        }
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter2) {
        waiter.next = waiter2;
    }
}
