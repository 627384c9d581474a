package com.telsaren.livevideochatcall;

/**
 * The encoder SerializerRegistry falls back on for a class it has nothing registered for: it
 * writes nothing and fails with the value's class. Kind 0 is the only kind used.
 */
public final class DefaultSerializer implements Encoder {

    public final int kind;

    public DefaultSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object output) {
        throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
