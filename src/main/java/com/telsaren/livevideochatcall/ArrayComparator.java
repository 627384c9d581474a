package com.telsaren.livevideochatcall;

import java.lang.reflect.Array;

/**
 * Wraps an array so equals compares contents: equal to an array of the same class and length
 * whose elements are equal in order.
 */
public final class ArrayComparator {
    public final Class arrayType;
    public final int length;
    public final Object array;

    public ArrayComparator(Class arrayType, int length, Object array) {
        this.arrayType = arrayType;
        this.length = length;
        this.array = array;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != arrayType || Array.getLength(other) != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            Object a = Array.get(array, i);
            Object b = Array.get(other, i);
            if (a != b && (a == null || !a.equals(b))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return length;
    }
}
