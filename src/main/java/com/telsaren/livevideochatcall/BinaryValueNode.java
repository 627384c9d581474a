package com.telsaren.livevideochatcall;

import java.util.Arrays;

/**
 * 表示 base64 编码的二进制值的节点。
 */
public final class BinaryValueNode extends ScalarNode {
    /**
     * Shared empty node. Its array is exposed through bytes and binaryValue, so it must never be
     * written to.
     */
    public static final BinaryValueNode EMPTY = new BinaryValueNode(new byte[0]);
    public final byte[] bytes;

    public BinaryValueNode(byte[] data) {
        // The array is stored as given, not copied, so later changes to it show through this node.
        bytes = data;
    }

    @Override
    public final void serialize(JsonWriter writer, SerializerContext context) {
        Base64Encoding base64Variant = context.config.baseSettings.base64Variant;
        byte[] arr = bytes;
        // Writes the whole array with the configured base64 variant. asText uses the default
        // variant, so the two outputs can differ.
        writer.writeBinary(base64Variant, arr, 0, arr.length);
    }

    @Override
    public final String asText() {
        return Base64Encodings.DEFAULT.encode(bytes);
    }

    @Override
    public final int getNodeType() {
        return 2;
    }

    @Override
    public final JsonTokenType asToken() {
        return JsonTokenType.VALUE_EMBEDDED_OBJECT;
    }

    @Override
    public final byte[] binaryValue() {
        return bytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof BinaryValueNode)) {
            return false;
        }
        // Compares contents, not identity.
        return Arrays.equals(((BinaryValueNode) o).bytes, bytes);
    }

    @Override
    public final int hashCode() {
        byte[] data = bytes;
        // The hash is only the length, or -1 for null. Equal contents give equal hashes, but all
        // arrays of the same length collide.
        return (data == null) ? -1 : data.length;
    }
}
