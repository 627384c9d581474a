/*
 * Growable bit sequence stored as a singly linked chain of 64-bit words. Position i lives in this
 * word when it is below 64, and otherwise goes to next as i - 64. getBit, setBit, insertBit and
 * removeBit create missing words through ensureNext, while clearBit past the end does nothing.
 * insertBit and removeBit shift every later bit by one and carry across word boundaries, so the
 * chain acts as an editable list of booleans.
 */
package com.telsaren.livevideochatcall;

public final class BitSetChain {
    public BitSetChain next;
    public long bits = 0;

    public final void clearBit(int i) {
        if (i >= 64) {
            BitSetChain bitSetChain = this.next;
            if (bitSetChain != null) {
                bitSetChain.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    /**
     * Counts set bits strictly below position i, adding whole words until i falls inside one. For
     * example, bits 0b1011 with i = 2 gives bitCount(0b11) = 2. Past the last word it returns the
     * count of all remaining bits.
     */
    public final int countBefore(int i) {
        BitSetChain bitSetChain = this.next;
        if (bitSetChain == null) {
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        return bitSetChain.countBefore(i - 64) + Long.bitCount(this.bits);
    }

    public final void ensureNext() {
        if (this.next == null) {
            this.next = new BitSetChain();
        }
    }

    public final boolean getBit(int i) {
        if (i >= 64) {
            ensureNext();
            return this.next.getBit(i - 64);
        }
        return (this.bits & (1L << i)) != 0;
    }

    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return this.next.removeBit(i - 64);
        }
        // Example: bits 0b1101 with removeBit(2) leaves 0b101 and returns true.
        long j = 1L << i;
        long j2 = this.bits;
        boolean z = (j2 & j) != 0;
        long j3 = j2 & ~j;
        this.bits = j3;
        long j4 = j - 1;
        // Bits above the removed one shift down by one.
        this.bits = (j3 & j4) | Long.rotateRight(~j4 & j3, 1);
        // Bit 63 is empty after the shift, so it is refilled from bit 0 of the next word, and that
        // bit is then removed there so the shift ripples down the chain.
        BitSetChain bitSetChain = this.next;
        if (bitSetChain != null) {
            if (bitSetChain.getBit(0)) {
                setBit(63);
            }
            this.next.removeBit(0);
        }
        return z;
    }

    public final void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureNext();
            this.next.insertBit(i - 64, z);
            return;
        }
        // Bit 63 is pushed out by the shift and becomes bit 0 of the next word. It is inserted
        // there whenever it is set or a next word already exists, so later words shift too.
        boolean z2 = (this.bits & (-9223372036854775808L)) != 0;
        long j = (1L << i) - 1;
        long j2 = this.bits;
        this.bits = ((~j) & j2) << 1 | (j & j2);
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        if (z2 || this.next != null) {
            ensureNext();
            this.next.insertBit(0, z2);
        }
    }

    public final void clearAll() {
        this.bits = 0L;
        BitSetChain bitSetChain = this.next;
        if (bitSetChain != null) {
            bitSetChain.clearAll();
        }
    }

    public final void setBit(int i) {
        if (i >= 64) {
            ensureNext();
            this.next.setBit(i - 64);
        } else {
            this.bits |= 1L << i;
        }
    }

    @Override
    public final String toString() {
        if (this.next == null) {
            return Long.toBinaryString(this.bits);
        }
        return this.next.toString() + "xx" + Long.toBinaryString(this.bits);
    }
}
