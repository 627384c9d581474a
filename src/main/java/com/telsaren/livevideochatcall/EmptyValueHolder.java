package com.telsaren.livevideochatcall;

public abstract class EmptyValueHolder {
    public static final ColumnSpec EMPTY;

    static {
        DataType dataType = ServiceResponse.STRING;
        // One shared instance. Both type slots use ServiceResponse.STRING.
        EMPTY = new ColumnSpec(dataType, dataType, "");
    }
}
