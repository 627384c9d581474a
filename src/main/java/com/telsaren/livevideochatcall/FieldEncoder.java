/*
 * Abstract writer that encodes fields keyed by FieldTag. Subclasses supply the per-type encode
 * methods and endMessage, and the two final helpers build on them. A nested message is written as
 * its size varint under the tag, then its own fields, then endMessage.
 */
package com.telsaren.livevideochatcall;

import java.util.List;

public abstract class FieldEncoder implements AutoCloseable {
    public abstract void encodeBoolean(FieldTag fieldTag, boolean z);

    public abstract void encodeBytesField(FieldTag fieldTag, byte[] bArr);

    public abstract void encodeDouble(FieldTag fieldTag, double d);

    public abstract void encodeEnum(FieldTag fieldTag, ByteOptions enumValue);

    public abstract void encodeFixed32(FieldTag fieldTag, int i);

    public abstract void encodeFixed64(FieldTag fieldTag, long j);

    public abstract void encodeList(FieldTag fieldTag, List list);

    public abstract void encodeMessages(FieldTag fieldTag, BaseValue[] baseValueArr);

    public abstract void encodeNamedBytes(String str, byte[] bArr);

    public abstract void encodeString(FieldTag fieldTag, String str);

    public abstract void encodeText(FieldTag fieldTag, String str);

    public abstract void encodeVarint32(FieldTag fieldTag, int i);

    public abstract void encodeVarint64(FieldTag fieldTag, long j);

    public abstract void endMessage();

    /**
     * The size goes out first as a 32-bit varint under the tag. writeTo then writes the body
     * through this same encoder, and endMessage must follow to close the nesting.
     */
    public final void encodeMessage(FieldTag fieldTag, BaseValue baseValue) {
        encodeVarint32(fieldTag, baseValue.size);
        baseValue.writeTo(this);
        endMessage();
    }

    public final void encodeBytes(FieldTag fieldTag, byte[] bArr) {
        // An empty array writes nothing, not even the tag. A null array throws
        // NullPointerException when its length is read.
        if (bArr.length == 0) {
            return;
        }
        encodeBytesField(fieldTag, bArr);
    }
}
