package com.telsaren.livevideochatcall;

import com.google.protobuf.Internal.EnumLiteMap;

/**
 * Holds the field number, type, enum map and required and validated flags for one field.
 */
public final class FieldInfo implements Comparable {
    public final int number;
    public final ServiceResponse type;
    public final boolean isRequired;
    public final boolean isValidated;
    public final EnumLiteMap enumTypeMap;

    public FieldInfo(EnumLiteMap enumLiteMap, int i, ServiceResponse serviceResponse, boolean z, boolean z2) {
        this.enumTypeMap = enumLiteMap;
        this.number = i;
        this.type = serviceResponse;
        this.isRequired = z;
        this.isValidated = z2;
    }

    @Override
    public final int compareTo(Object obj) {
        // Sorts ascending by field number; equal numbers compare as 0.
        return this.number - ((FieldInfo) obj).number;
    }
}
