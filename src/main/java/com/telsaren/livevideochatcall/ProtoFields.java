package com.telsaren.livevideochatcall;

public abstract class ProtoFields {
    /**
     * Each second argument is field number × 8 + 2, the protobuf key for a length-delimited field,
     * e.g. 3 × 8 + 2 = 26.
     */
    public static final FieldTag scope = FieldTag.of(1, 10, "scope");
    public static final FieldTag spans = FieldTag.of(2, 18, "spans");
    public static final FieldTag schemaUrl = FieldTag.of(3, 26, "schemaUrl");
}
