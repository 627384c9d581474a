/*
 * Holds a protobuf default message, an info string and its object array, and decodes a flags int
 * from the leading chars of the info string when constructed. getSyntaxCode reads the low bit of
 * those flags.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLite;

public final class RawMessageInfo {

    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // An empty info string throws StringIndexOutOfBoundsException here, and a first char below
        // 0xD800 is taken as the whole value.
        char first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Chars at or above 0xD800 carry 13 bits each; the first char below ends the value.
        int result = first & 8191;
        int shift = 13;
        int i = 1;
        while (true) {
            int j = i + 1;
            char bits = info.charAt(i);
            if (bits >= 55296) {
                result |= (bits & 8191) << shift;
                shift += 13;
                i = j;
            } else {
                this.flags = result | (bits << shift);
                return;
            }
        }
    }

    public final MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getInfo() {
        return this.info;
    }

    /**
     * A set low flag bit returns 1 and a clear one returns 2.
     */
    public final int getSyntaxCode() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }
}
