/*
 * Holds a flags constant, zero, assigned once in a static initializer.
 */
package com.telsaren.livevideochatcall;

public abstract class DefaultOptions extends ResourcesBase {

    public final static int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

}
