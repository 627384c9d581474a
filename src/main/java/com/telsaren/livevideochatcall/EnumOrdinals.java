package com.telsaren.livevideochatcall;

/**
 * Enum constants the shrinker turned into ints are numbered from 1 (0 stands for null), so the
 * ordinal is one less.
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
