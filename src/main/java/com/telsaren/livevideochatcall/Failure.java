package com.telsaren.livevideochatcall;

/**
 * Result that holds a Throwable in place of a value.
 */
public final class Failure extends ResultBase {
    public final Throwable exception;

    public Failure(Throwable th) {
        this.exception = th;
    }
}
