/*
 * Immutable record of one numbered block of bytes and whether it completes its sequence; the
 * payload array is stored as given, not copied.
 */
package com.telsaren.livevideochatcall;

public final class ByteBlock {
    public final int index;

    public final byte[] payload;

    public final boolean complete;

    public ByteBlock(int index, byte[] payload, boolean complete) {
        this.index = index;
        this.payload = payload;
        this.complete = complete;
    }
}
