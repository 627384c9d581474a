/*
 * IntValueBase subclass adding nothing; the int goes straight to the base constructor.
 */
package com.telsaren.livevideochatcall;

public final class IntSlot extends IntValueBase {
    public IntSlot(int i) {
        super(i);
    }
}
