/*
 * Wraps the Throwable a future failed with; the constructor rejects a null cause, because calling
 * getClass() on null throws NullPointerException.
 */
package com.telsaren.livevideochatcall;

/**
 * Holds the cause a future failed with.
 */
public final class FailedFuture {
    public final Throwable cause;

    static {
        new FailedFuture(new FailureException("Failure occurred while trying to finish a future.", 1));
    }

    public FailedFuture(Throwable th) {
        boolean z = FutureCore.skipDefaults;
        th.getClass();
        cause = th;
    }
}
