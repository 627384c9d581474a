package com.google.protobuf;

import com.telsaren.livevideochatcall.ProtoBase;
import com.telsaren.livevideochatcall.QuaternaryBuilder;

/**
 * Builder over an OooOOoo instance, exposed through the QuaternaryBuilder interface.
 */
public final class OooO0oO extends ProtoBase implements QuaternaryBuilder {

    public OooO0oO(OooOOoo instance) {
        super(instance);
    }
}
