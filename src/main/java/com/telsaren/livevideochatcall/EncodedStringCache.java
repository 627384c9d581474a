/*
 * Wraps an immutable string and lazily caches three Jackson encodings of it: JSON-escaped UTF-8
 * bytes, JSON-escaped chars, and plain UTF-8 bytes. Each getter computes its form on the first
 * call through the shared JsonStringEncoder, stores it in its field, and returns the stored array
 * on later calls. writeBytes shares the escaped-bytes cache with getEncodedBytes. Equality and
 * hashing depend only on the wrapped string.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

import java.io.Serializable;

public final class EncodedStringCache implements Marker2, Serializable 
{
    public static final JsonStringEncoder codec = JsonStringEncoder.getInstance();

    public final String value;

    public byte[] encodedBytes;

    public char[] encodedChars;

    public byte[] escapedBytes;

    /**
     * Null is rejected here because equals, hashCode, toString and every encoding call use the
     * value directly.
     */
    public EncodedStringCache(String str) {
        if (str == null) {
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        this.value = str;
    }

    /** Copies the encoded bytes into {@code bArr} at offset {@code i}; returns -1 if they do not fit. */
    public final int writeBytes(int i, byte[] bArr) {
        byte[] bytes;
        byte[] bArr2 = this.encodedBytes;
        if (bArr2 == null) {
            codec.getClass();
            bytes = codec.quoteAsUTF8(this.value);
            this.encodedBytes = bytes;
        } else {
            bytes = bArr2;
        }
        int length = bytes.length;
        // Example: a 5-byte encoding at offset 10 needs a target of length 15 or more. With a
        // shorter target, nothing is copied, but the cache is still filled.
        if (i + length > bArr.length) {
            return -1;
        }
        System.arraycopy(bytes, 0, bArr, i, length);
        return length;
    }

    public final char[] getEncodedChars() {
        char[] cArr;
        char[] cArr2 = this.encodedChars;
        if (cArr2 != null) {
            cArr = cArr2;
        } else {
            codec.getClass();
            // quoteAsString escapes JSON special characters but adds no surrounding quotes.
            cArr = codec.quoteAsString(this.value);
            this.encodedChars = cArr;
        }
        return cArr;
    }

    public final byte[] getEncodedBytes() {
        byte[] bytes;
        byte[] bArr = this.encodedBytes;
        if (bArr != null) {
            bytes = bArr;
        } else {
            codec.getClass();
            bytes = codec.quoteAsUTF8(this.value);
            this.encodedBytes = bytes;
        }
        return bytes;
    }

    public final byte[] getEscapedBytes() {
        byte[] bytes;
        byte[] bArr = this.escapedBytes;
        if (bArr != null) {
            bytes = bArr;
        } else {
            codec.getClass();
            // encodeAsUTF8 applies no JSON escaping, unlike the other two cached forms, so this
            // holds the plain UTF-8 bytes.
            bytes = codec.encodeAsUTF8(this.value);
            this.escapedBytes = bytes;
        }
        return bytes;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so this exact-class check admits only other EncodedStringCache
        // instances before the strings are compared.
        if (obj == null || obj.getClass() != EncodedStringCache.class) {
            return false;
        }
        return this.value.equals(((EncodedStringCache) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
