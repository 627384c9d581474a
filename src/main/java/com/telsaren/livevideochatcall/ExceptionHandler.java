/*
 * handle never returns a value: throw null raises a NullPointerException on every call.
 */
package com.telsaren.livevideochatcall;

public final class ExceptionHandler extends ThrowableHandler {
    @Override
    public final boolean handle(Throwable t) {
        throw null;
    }
}
