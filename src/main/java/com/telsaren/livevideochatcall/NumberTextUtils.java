package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.io.NumberInput;

/** Number-text limits and the int parse Iso8601DateFormat uses for timestamps. */
public final class NumberTextUtils {
    public static final String LONG_MAX_TEXT = String.valueOf(Long.MAX_VALUE);
    public static final String LONG_MIN_TEXT = String.valueOf(Long.MIN_VALUE).substring(1);

    public static int parseInt(String text) {
        return NumberInput.parseInt(text);
    }
}
