package com.telsaren.livevideochatcall;

/** A numbered, named status code (StatusCodes). */
public final class ByteOptions {
    public final int value;
    public final String name;

    public ByteOptions(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
