/*
 * Mutable holder for an index, a sequence, a value and a size, tied to an owner; getClass makes a
 * null owner fail at construction.
 */
package com.telsaren.livevideochatcall;

public final class PendingState {
    public int index;
    public long sequence;
    public Object value;
    public int size;
    public final StateOwner owner;

    public PendingState(StateOwner stateOwner) {
        stateOwner.getClass();
        this.owner = stateOwner;
    }
}
