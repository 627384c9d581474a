package com.google.protobuf;

import com.telsaren.livevideochatcall.ProtoBase;
import com.telsaren.livevideochatcall.SeptenaryBuilder;

/**
 * Builder over an OooOOoo instance, exposed through the SeptenaryBuilder interface.
 */
public final class OooO0Oo extends ProtoBase implements SeptenaryBuilder {

    public OooO0Oo(OooOOoo instance) {
        super(instance);
    }
}
