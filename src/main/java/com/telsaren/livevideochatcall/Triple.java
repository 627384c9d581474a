/*
 * Immutable holder of three untyped values, each set only by the constructor.
 */
package com.telsaren.livevideochatcall;

public final class Triple {
    public final Object first;

    public final Object second;

    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
