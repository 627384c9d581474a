package com.telsaren.livevideochatcall;

/**
 * A throwable without a stack trace, the cause FailedFuture's shared fallback holds
 * (concurrent-futures' AbstractResolvableFuture.Failure). The shrinker gave it a role number with
 * its constructor; this class has the one role.
 */
public final class FailureException extends Throwable {

    public FailureException(String message, int role) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
