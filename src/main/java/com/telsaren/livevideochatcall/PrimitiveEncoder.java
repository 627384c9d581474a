/*
 * Encoder that writes a value to a ValueEncoderContext as a string when kind is 0 and as a boolean
 * for any other kind; both arguments are cast without checks, so mismatched types throw
 * ClassCastException.
 */
package com.telsaren.livevideochatcall;

import java.io.IOException;

public final class PrimitiveEncoder implements Encoder {

    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object value2) throws IOException {
        switch (kind) {
            case 0:
                String s = (String) value;
                ((ValueEncoderContext) value2).writeString(s);
                break;
            default:
                Boolean bool = (Boolean) value;

                ((ValueEncoderContext) value2).writeBoolean(bool);
                break;
        }
    }
}
