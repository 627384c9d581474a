/*
 * Failure outcome holding a Throwable; toString wraps its message as FAILURE (message) and needs a
 * non-null cause.
 */
package com.telsaren.livevideochatcall;

public final class FailureResult extends ActivityHelper {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("FAILURE (", this.cause.getMessage(), ")");
    }
}
