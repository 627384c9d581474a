/*
 * Enum-singleton Supplier whose get returns the one Random created when the enum initializes.
 */
package com.telsaren.livevideochatcall;

import java.util.Random;
import java.util.function.Supplier;

public enum RandomSupplier implements Supplier {
    INSTANCE;

    public static final Random random;

    static {
        random = new Random();
    }

    @Override
    public final Object get() {
        return random;
    }

}
