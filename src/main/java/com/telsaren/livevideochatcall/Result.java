/*
 * Carries a boolean value and an optional cancellation cause. The shared TRUE and FALSE instances,
 * both without a cause, are created only when FutureCore.skipDefaults is false; otherwise both
 * stay null.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.CancellationException;

/**
 * Result type with a value and cause.
 *
 */
public final class Result {
    public static Result TRUE;
    public static Result FALSE;

    static {
        if (FutureCore.skipDefaults) {
            TRUE = null;
            FALSE = null;
        } else {
            FALSE = new Result(false, null);
            TRUE = new Result(true, null);
        }
    }

    public final boolean value;
    public final Throwable cause;

    public Result(boolean value, CancellationException cause) {
        this.value = value;
        this.cause = cause;
    }
}
