/*
 * Encodes a Date into an encoder output context as a string. It uses one formatter, built once
 * when the class loads and shared by every encode call.
 */
package com.telsaren.livevideochatcall;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 string in UTC with milliseconds, e.g. 2024-01-31T12:00:00.000Z.
 */
public final class DateEncoder implements Encoder {
    public static final DateFormat FORMAT;

    static {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without this the formatter would use the device's default zone, yet the pattern still
        // prints a literal Z.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        FORMAT = format;
    }

    /**
     * The casts require value to be a Date and output a ValueEncoderContext, or they throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object output) throws IOException {
        ((ValueEncoderContext) output).writeString(FORMAT.format((Date) value));
    }
}
