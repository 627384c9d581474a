package com.telsaren.livevideochatcall;

/** A component requirement that no component provides. */
public final class DependencyException extends RuntimeException {
    public final int code;

    public DependencyException(String message, int code) {
        super(message);
        this.code = code;
    }
}
