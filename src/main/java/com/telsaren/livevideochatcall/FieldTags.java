package com.telsaren.livevideochatcall;

/**
 * Fields of the OTLP AnyValue message that the single-value marshalers write.
 */
public abstract class FieldTags {
    public static final FieldTag boolField = FieldTag.of(2, 16, "boolValue");
    public static final FieldTag intField = FieldTag.of(3, 24, "intValue");
    public static final FieldTag doubleField = FieldTag.of(4, 33, "doubleValue");
}
