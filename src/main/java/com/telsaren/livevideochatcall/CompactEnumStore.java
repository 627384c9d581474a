/*
 * Packs up to 16 JsonToken values into one long, four bits of ordinal per slot, and decodes them
 * through ORDINAL_TABLE. A slot index past 15 starts a new store linked by next. The extras
 * TreeMap holds two optional objects per index, keyed 2i and 2i+1.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonToken;

import java.util.TreeMap;

public final class CompactEnumStore {

    public final Object[] slots = new Object[16];
    public long packedBits;
    public TreeMap extras;
    public CompactEnumStore next;

    public static final JsonToken[] ORDINAL_TABLE = new JsonToken[16];

    static {
        JsonToken[] values = JsonToken.values();
        // Entry 0 stays null, so a zero field, whether never written or holding ordinal 0, reads
        // back as null.
        System.arraycopy(values, 1, ORDINAL_TABLE, 1, Math.min(15, values.length - 1));
    }

    public CompactEnumStore() {
    }

    public final CompactEnumStore packEnum(int slotIndex, JsonToken type) {
        if (slotIndex < 16) {
            long ordinal = type.ordinal();
            if (slotIndex > 0) {
                // Example: slot 3 with ordinal 5 shifts by 12 bits, giving 0x5000; getEnumAt(3)
                // shifts back and masks to 5. Bits are ORed in and never cleared.
                ordinal <<= slotIndex << 2;
            }
            packedBits = packedBits | ordinal;
            return null;
        }
        // The new store replaces any earlier next and keeps the ordinal in its slot 0, whatever
        // slotIndex was.
        CompactEnumStore store = new CompactEnumStore();
        this.next = store;
        store.packedBits |= type.ordinal();
        return this.next;
    }

    public final void putExtras(int index, Object throwable, Object state) {
        if (extras == null) {
            extras = new TreeMap();
        }
        if (throwable != null) {
            extras.put(index + index + 1, throwable);
        }
        if (state != null) {
            extras.put(index + index, state);
        }
    }

    public final JsonToken getEnumAt(int slotIndex) {
        long shifted = packedBits;
        if (slotIndex > 0) {
            shifted >>= slotIndex << 2;
        }
        int ordinal = (int) shifted & 0xF;
        return ORDINAL_TABLE[ordinal];
    }
}
