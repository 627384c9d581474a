package com.google.protobuf;

import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Builder over an OooOOoo instance, exposed through the OooO0o0 interface.
 */
public final class OooO0O0 extends ProtoBase implements OooO0o0 {

    public OooO0O0(OooOOoo instance) {
        super(instance);
    }
}
