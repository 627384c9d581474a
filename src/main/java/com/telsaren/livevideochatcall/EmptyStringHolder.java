package com.telsaren.livevideochatcall;

public abstract class EmptyStringHolder {
    /**
     * One shared ColumnSpec, built once when the class loads.
     */
    public static final ColumnSpec EMPTY;
    static {
        DataType dataType = ServiceResponse.STRING;
        EMPTY = new ColumnSpec(dataType, dataType, "");
    }
}
