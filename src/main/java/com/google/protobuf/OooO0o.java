package com.google.protobuf;

import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Builder over an OooOOoo instance, exposed through the OooO0oo interface.
 */
public final class OooO0o extends ProtoBase implements OooO0oo {

    public OooO0o(OooOOoo instance) {
        super(instance);
    }
}
