package com.google.protobuf;

import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Builder over an OooOOoo instance, exposed through the OooOOOO interface.
 */
public final class OooOOO0 extends ProtoBase implements OooOOOO {

    public OooOOO0(OooOOoo instance) {
        super(instance);
    }
}
