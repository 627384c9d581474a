package com.telsaren.livevideochatcall;

/** Decides what to do with a throwable; ExceptionHandler is one. */
public abstract class ThrowableHandler {
    public abstract boolean handle(Throwable t);
}
