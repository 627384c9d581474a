package com.telsaren.livevideochatcall;

import java.io.IOException;

/**
 * The output a value encoder such as PrimitiveEncoder writes one primitive value into.
 */
public interface ValueEncoderContext {
    void writeString(String value) throws IOException;

    void writeBoolean(boolean value) throws IOException;
}
