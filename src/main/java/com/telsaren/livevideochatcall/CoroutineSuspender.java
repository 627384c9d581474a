package com.telsaren.livevideochatcall;

/**
 * Shared static helpers (a merged helper class): only the members callers use. Others of its
 * roles (profile installer, okio, webkit boundary, rx error hook) are added by their owners.
 */
public final class CoroutineSuspender {
    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
