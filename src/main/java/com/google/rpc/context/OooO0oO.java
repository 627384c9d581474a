package com.google.rpc.context;

import com.telsaren.livevideochatcall.ColumnSpec;
import com.telsaren.livevideochatcall.ServiceResponse;

public abstract class OooO0oO {
    /**
     * Built once at class load and shared; both column types are ServiceResponse.STRING.
     */
    public static final ColumnSpec OooO00o = new ColumnSpec(ServiceResponse.STRING, ServiceResponse.STRING, "");
}
