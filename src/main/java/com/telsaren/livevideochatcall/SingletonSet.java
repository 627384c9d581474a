/*
 * Immutable set holding exactly one element; membership, size, hashing and printing all come from
 * that element alone.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;

public final class SingletonSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public final boolean contains(Object target) {
        // A null element makes this call throw, and a null target gives false under the equals
        // contract.
        return this.element.equals(target);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Writes only index 0 and returns the count 1, so dst must have at least one slot.
        dst[0] = this.element;
        return 1;
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final String toString() {
        String elementToString = this.element.toString();
        // The capacity is the text length plus two for the brackets; an element that prints as a
        // gives [a].
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(elementToString).length() + 2);
        stringBuilder.append('[');
        stringBuilder.append(elementToString);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
