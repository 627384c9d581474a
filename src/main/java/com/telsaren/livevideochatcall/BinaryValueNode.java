/*
 * Holds raw bytes as a Jackson tree value that writes itself as base64 and compares by content.
 * The array passed in is stored and returned as is, without copying, so later changes to it show
 * through the node.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.Base64Variants;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.fasterxml.jackson.databind.node.ValueNode;

import java.io.IOException;
import java.util.Arrays;

/**
 * 表示 base64 编码的二进制值的节点。
 */
public final class BinaryValueNode extends ValueNode {
    /**
     * Shared instance for an empty value; its hashCode is 0.
     */
    public static final BinaryValueNode EMPTY = new BinaryValueNode(new byte[0]);
    public final byte[] bytes;

    public BinaryValueNode(byte[] data) {
        bytes = data;
    }

    @Override
    public final void serialize(JsonGenerator writer, SerializerProvider context) throws IOException {
        // The variant comes from the serializer's configuration, while asText always uses the
        // default variant, so the two can give different text when the configuration sets another
        // variant.
        Base64Variant base64Variant = context.getConfig().getBase64Variant();
        byte[] arr = bytes;
        writer.writeBinary(base64Variant, arr, 0, arr.length);
    }

    @Override
    public final String asText() {
        return Base64Variants.getDefaultVariant().encode(bytes);
    }

    @Override
    public final JsonNodeType getNodeType() {
        return JsonNodeType.BINARY;
    }

    @Override
    public final JsonToken asToken() {
        return JsonToken.VALUE_EMBEDDED_OBJECT;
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
        return Arrays.equals(((BinaryValueNode) o).bytes, bytes);
    }

    @Override
    public final int hashCode() {
        byte[] data = bytes;
        // A length-only hash stays consistent with equals, because equal contents always have
        // equal length; two different 3-byte arrays both hash to 3, and a null array hashes to -1.
        return (data == null) ? -1 : data.length;
    }
}
