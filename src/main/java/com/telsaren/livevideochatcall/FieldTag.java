package com.telsaren.livevideochatcall;

/**
 * One protobuf field of the OTLP marshalers: its number, its wire tag (number × 8 + wire type),
 * the tag's encoded size and its JSON name.
 */
public final class FieldTag {
    public final int fieldNumber;
    public final int tag;
    public final int tagSize;
    public final String jsonName;

    private FieldTag(int fieldNumber, int tag, String jsonName) {
        this.fieldNumber = fieldNumber;
        this.tag = tag;
        this.jsonName = jsonName;
        // the tag is written as a varint: 7 bits a byte
        int size = 1;
        for (int rest = tag >>> 7; rest != 0; rest >>>= 7) {
            size++;
        }
        this.tagSize = size;
    }

    public static FieldTag of(int fieldNumber, int tag, String jsonName) {
        return new FieldTag(fieldNumber, tag, jsonName);
    }
}
