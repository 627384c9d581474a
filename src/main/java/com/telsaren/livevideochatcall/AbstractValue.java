/*
 * Serializable base declaring getValue and hasValue for subclasses to implement.
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;

public abstract class AbstractValue implements Serializable {
    public abstract Object getValue();

    public abstract boolean hasValue();
}
