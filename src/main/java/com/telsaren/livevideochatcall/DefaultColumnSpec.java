package com.telsaren.livevideochatcall;

public abstract class DefaultColumnSpec
{
    /**
     * Created once at class load and shared by every caller.
     */
    public static final ColumnSpec DEFAULT_COLUMN = new ColumnSpec(ServiceResponse.STRING, ServiceResponse.INT64, 0L);
}
