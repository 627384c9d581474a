package com.google.protobuf;

import com.telsaren.livevideochatcall.ProtoBase;
import com.telsaren.livevideochatcall.SenaryBuilder;

/**
 * Builder over an OooOOoo instance, exposed through the SenaryBuilder interface.
 */
public final class OooO0OO extends ProtoBase implements SenaryBuilder {

    public OooO0OO(OooOOoo instance) {
        super(instance);
    }
}
