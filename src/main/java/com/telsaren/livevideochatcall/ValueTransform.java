/*
 * Base for single-argument transforms; toString gives the simple class name, @ and hex address.
 */
package com.telsaren.livevideochatcall;

public abstract class ValueTransform {
    public abstract Object transform(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
