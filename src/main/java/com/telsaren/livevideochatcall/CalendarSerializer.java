/*
 * Jackson serializer that writes a Calendar either as epoch milliseconds or as a formatted date
 * string, as the provider settings and any per-property format decide.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.DateTimeSerializerBase;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;

public final class CalendarSerializer extends DateTimeSerializerBase {
    /**
     * Shared instance with no override, so the provider decides between timestamp and string.
     */
    public static final CalendarSerializer INSTANCE = new CalendarSerializer(null, null);

    public CalendarSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Calendar.class, useTimestamp, customFormat);
    }

    @Override
    public final DateTimeSerializerBase withFormat(Boolean useTimestamp, DateFormat customFormat) {
        // Jackson calls this when a property carries its own format, producing a configured copy.
        return new CalendarSerializer(useTimestamp, customFormat);
    }

    @Override
    protected final long _timestamp(Object value) {
        return value == null ? 0L : ((Calendar) value).getTimeInMillis();
    }

    @Override
    public final void serialize(Object object, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        Calendar value = (Calendar) object;
        // A calendar one second after the epoch is written as 1000; otherwise its Date goes to the
        // base class formatter.
        if (_asTimestamp(provider)) {
            jgen.writeNumber(value == null ? 0L : value.getTimeInMillis());
        } else {
            _serializeAsString(value.getTime(), jgen, provider);
        }
    }
}
