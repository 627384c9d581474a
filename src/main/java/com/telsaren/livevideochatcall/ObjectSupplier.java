/*
 * Value holder that hands out its held object through getValue.
 */
package com.telsaren.livevideochatcall;

public interface ObjectSupplier extends ValueHolder {
    Object getValue();
}
