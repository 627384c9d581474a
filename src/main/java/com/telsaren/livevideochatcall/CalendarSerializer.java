package com.telsaren.livevideochatcall;

import java.text.DateFormat;
import java.util.Calendar;

public final class CalendarSerializer extends DateTimeSerializerBase {
    public static final CalendarSerializer INSTANCE = new CalendarSerializer(null, null);

    public CalendarSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Calendar.class, useTimestamp, customFormat);
    }

    @Override
    public final DateTimeSerializerBase withFormat(Boolean useTimestamp, DateFormat customFormat) {
        // Returns a new instance, so the shared INSTANCE is never changed.
        return new CalendarSerializer(useTimestamp, customFormat);
    }

    @Override
    public final void serialize(Object object, JsonGenerator jgen, SerializerProvider provider) {
        Calendar value = (Calendar) object;
        if (useTimestamp(provider)) {
            // A null Calendar becomes timestamp 0 here, but the date branch calls getTime and
            // needs a non-null value.
            jgen.writeNumber(value == null ? 0L : value.getTimeInMillis());
        } else {
            writeDate(value.getTime(), jgen, provider);
        }
    }
}
