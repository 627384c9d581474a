/*
 * An abstract AbstractNode base built with a null constructor argument, sharing one EmptyMarker
 * instance.
 */
package com.telsaren.livevideochatcall;

public abstract class NullableBase extends AbstractNode {
    public static final EmptyMarker defaultInstance = new EmptyMarker();

    protected NullableBase() {
        super(null);
    }
}
