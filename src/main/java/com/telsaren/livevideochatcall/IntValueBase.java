package com.telsaren.livevideochatcall;

/** Holds one int for its subclasses (IntSlot). */
public abstract class IntValueBase {
    public int value;

    public IntValueBase(int value) {
        this.value = value;
    }
}
