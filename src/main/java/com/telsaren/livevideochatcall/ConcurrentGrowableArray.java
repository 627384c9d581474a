/*
 * Stores objects by index in an AtomicReferenceArray that is replaced by a larger copy when a
 * write lands past its end. Reads take one snapshot of the volatile field and use only that, so an
 * index at or beyond its length gives null rather than an error. Growth copies the old slots,
 * stores the new value, then assigns the field.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentGrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentGrowableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, Slot value) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, value);
            return;
        }
        // Grow to at least double the size, or enough to hold index i
        int i2 = length * 2;
        // Example: with length 4, set(5) gives size 8, while set(10) gives 11 because 11 >= 8.
        if (i + 1 >= i2) {
            i2 = i + 1;
        }
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i2);
        for (int i3 = 0; i3 < length; i3++) {
            atomicReferenceArray2.set(i3, atomicReferenceArray.get(i3));
        }
        atomicReferenceArray2.set(i, value);
        this.array = atomicReferenceArray2;
    }
}
