package com.telsaren.livevideochatcall;

public final class MathUtils {

    /**
     * Narrows a long to an int, giving Integer.MAX_VALUE or Integer.MIN_VALUE when it is out of range.
     */
    public static int toIntClamped(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
