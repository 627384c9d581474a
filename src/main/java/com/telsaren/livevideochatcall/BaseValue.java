package com.telsaren.livevideochatcall;

/**
 * A marshaler whose encoded size is known when it is made; FieldEncoder writes that size before
 * the body of a nested message.
 */
public abstract class BaseValue {
    public final int size;

    protected BaseValue(int size) {
        this.size = size;
    }

    public abstract void writeTo(FieldEncoder encoder);
}
