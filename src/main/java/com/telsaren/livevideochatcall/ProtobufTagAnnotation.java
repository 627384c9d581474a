/*
 * Runtime instance of the ProtobufAnnotation interface that carries a single tag. The int encoding
 * is always IntEncoding.DEFAULT, so equals, hashCode and toString differ between instances only by
 * tag.
 */
package com.telsaren.livevideochatcall;

public final class ProtobufTagAnnotation implements ProtobufAnnotation {
    public final int tag;

    // Annotation implementation for Protobuf at-runtime instantiation.
    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTagAnnotation)) {
            return false;
        }
        ProtobufTagAnnotation a = (ProtobufTagAnnotation) obj;
        if (this.tag == a.tag) {
            IntEncoding encoding = IntEncoding.DEFAULT;
            if (encoding.equals(encoding)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal tags give equal hashes, matching equals; the encoding term is the same for every
        // instance.
        return (0xde0d66 ^ this.tag) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // For tag 3 this yields annotation-literal text with tag=3, followed by the default
        // encoding's own string.
        sb.append(
                "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag
                        + ", intEncoding=" + IntEncoding.DEFAULT
                        + ")");

        return sb.toString();
    }

}
