/*
 * Jackson deserializer that builds java.util.UUID values from a hyphenated 36-character hex
 * string, a 24-character Base64 string or an embedded byte array. The hex path reads byte pairs
 * through parseHexByte and its short and int helpers, using the static HEX_VALUES table. The
 * Base64 and embedded paths both end in fromBytes. Checked exceptions are rethrown unchanged
 * through sneakyThrow.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.Base64Variants;
import com.fasterxml.jackson.core.util.ByteArrayBuilder;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.FromStringDeserializer;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public final class UuidDeserializer extends FromStringDeserializer {
    // Value of each ASCII hex digit, -1 for every other character
    public static final int[] HEX_VALUES = new int[127];

    static {
        // Starting at -1 leaves every slot not filled below invalid; the loops fill '0'-'9',
        // 'a'-'f' and 'A'-'F'.
        Arrays.fill(HEX_VALUES, -1);
        for (int i = 0; i < 10; i++) {
            HEX_VALUES[i + 48] = i;
        }
        for (int i2 = 0; i2 < 6; i2++) {
            HEX_VALUES[i2 + 97] = i2 + 10;
            HEX_VALUES[i2 + 65] = i2 + 10;
        }
    }

    /**
     * Two hex bytes form 16 bits, e.g. "1a2b" gives (0x1a << 8) + 0x2b = 0x1a2b.
     */
    public final int parseHexShort(String str, int i, DeserializationContext deserializationContext) {
        return (parseHexByte(str, i, deserializationContext) << 8) + parseHexByte(str, i + 2, deserializationContext);
    }

    public final int parseHexInt(String str, int i, DeserializationContext deserializationContext) {
        return (parseHexByte(str, i, deserializationContext) << 24)
                + (parseHexByte(str, i + 2, deserializationContext) << 16)
                + (parseHexByte(str, i + 4, deserializationContext) << 8)
                + parseHexByte(str, i + 6, deserializationContext);
    }

    @Override
    public final Object getEmptyValue(DeserializationContext deserializationContext) {
        return new UUID(0, 0);
    }

    public UuidDeserializer(Class<?> cls) {
        super(cls);
    }

    @Override
    public final Object _deserialize(String str, DeserializationContext deserializationContext) throws IOException {
        if (str.length() == 36) {
            if (str.charAt(8) != '-' || str.charAt(13) != '-' || str.charAt(18) != '-' || str.charAt(23) != '-') {
                deserializationContext.handleWeirdStringValue(handledType(), str, "UUID has to be represented by standard 36-char representation");
                throw null;
            }

            // For "123e4567-e89b-12d3-a456-426614174000", digits 0-7 fill the top 32 bits and
            // digits 9-12 and 14-17 the lower ones, giving 0x123e4567e89b12d3.
            long mostSig = ((long) parseHexInt(str, 0, deserializationContext) << 32)
                    + (((long) parseHexShort(str, 9, deserializationContext) << 16) | parseHexShort(str, 14, deserializationContext));
            // Groups at 19 and 24 form the upper half of leastSig; any sign extension from the
            // cast is pushed out by the 32-bit shift.
            long leastSigHigh = (long) ((parseHexShort(str, 19, deserializationContext) << 16)
                    | parseHexShort(str, 24, deserializationContext)) << 32;
            // The << 32 >>> 32 pair zero-extends the last eight digits so a negative int cannot
            // overwrite the high bits; the example gives 0xa456426614174000.
            long leastSig = (((long) parseHexInt(str, 28, deserializationContext) << 32) >>> 32) | leastSigHigh;
            return new UUID(mostSig, leastSig);

        } else if (str.length() != 24) {
            deserializationContext.handleWeirdStringValue(handledType(), str, "UUID has to be represented by standard 36-char representation");
            throw null;
        } else {
            // Twenty-four characters is exactly the padded Base64 length of 16 bytes, ceil(16/3) x
            // 4 = 24, decoded with Jackson's default variant.
            Base64Variant stringParser = Base64Variants.getDefaultVariant();

            ByteArrayBuilder parserBuffer = new ByteArrayBuilder();
            stringParser.decode(str, parserBuffer);
            return fromBytes(parserBuffer.toByteArray(), deserializationContext);
        }

    }


    @Override
    public final Object _deserializeEmbedded(Object obj, DeserializationContext deserializationContext) throws IOException {
        if (obj instanceof byte[]) {
            return fromBytes((byte[]) obj, deserializationContext);
        }
        super._deserializeEmbedded(obj, deserializationContext);
        throw null;
    }

    /**
     * Big-endian read; bytes[i] alone is unmasked because the 24-bit shift pushes out its sign
     * bits, e.g. 12 34 56 78 gives 0x12345678.
     */
    public static int readInt(int i, byte[] bytes) {
        return (bytes[i + 3] & 255) | (bytes[i] << 24) | ((bytes[i + 1] & 255) << 16) | ((bytes[i + 2] & 255) << 8);
    }

    public final UUID fromBytes(byte[] bytes, DeserializationContext deserializationContext) {
        try {
            // Only exactly 16 bytes are accepted; any other length raises a PayloadException that
            // carries the bytes.
            if (bytes.length != 16) {
                String message = "Can only construct UUIDs from byte[16]; got " + bytes.length + " bytes";
                handledType();
                throw new PayloadException(deserializationContext.getParser(), message, bytes);
            }
            // Bytes 0-7 form the most significant half; the low word is zero-extended so its sign
            // bit cannot spill upward.
            long mostSig = (((long) readInt(0, bytes)) << 32) | ((((long) readInt(4, bytes)) << 32) >>> 32);
            int thirdWord = readInt(8, bytes);
            return new UUID(mostSig, ((((long) readInt(12, bytes)) << 32) >>> 32) | (((long) thirdWord) << 32));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final int parseHexByte(String str, int i, DeserializationContext deserializationContext) {
        try {
            char charAt = str.charAt(i);
            char charAt2 = str.charAt(i + 1);
            int[] hexValues = HEX_VALUES;
            if (charAt <= 127 && charAt2 <= 127) {
                // A -1 from either lookup makes the OR negative (-1 << 4 is -16), so one check
                // catches both; "7f" gives (7 << 4) | 15 = 127.
                int value = (hexValues[charAt] << 4) | hexValues[charAt2];
                if (value >= 0) {
                    return value;
                }
            }
            // Report whichever of the two characters is not a hex digit
            if (charAt <= 127 && hexValues[charAt] >= 0) {
                // Here the first character is a valid hex digit, so the second is the one named.
                throw deserializationContext.weirdStringException(str, handledType(),
                        String.format("Non-hex character '%c' (value 0x%s), not valid for UUID String",
                        Character.valueOf(charAt2), Integer.toHexString(charAt2)));
            }
            throw deserializationContext.weirdStringException(str, handledType(),
                    String.format("Non-hex character '%c' (value 0x%s), not valid for UUID String",
                    Character.valueOf(charAt), Integer.toHexString(charAt)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates; the return
        // type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
