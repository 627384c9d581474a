package com.telsaren.livevideochatcall;

public final class UtilsKt {
    /** Any pending entry is an error: it is thrown as the cause of a state error. */
    public static void checkNotInstance(Object entry) {
        throw new IllegalStateException("pending entry: " + entry);
    }
}
