/*
 * Optional-style holder where a null field means empty. Only the no-argument constructor yields an
 * empty holder. The other constructor rejects null with NullPointerException, and get throws
 * NoSuchElementException when empty.
 */
package com.telsaren.livevideochatcall;

import java.util.NoSuchElementException;

public final class NullableValue {
    public final Object value;

    public NullableValue() {
        this.value = null;
    }

    public NullableValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    public final Object get() {
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        throw new NoSuchElementException("No value present");
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
