package com.telsaren.livevideochatcall;

/**
 * A node that keeps the parent it is constructed with; NullableBase passes null.
 */
public abstract class AbstractNode {
    public final Object parent;

    protected AbstractNode(Object parent) {
        this.parent = parent;
    }
}
