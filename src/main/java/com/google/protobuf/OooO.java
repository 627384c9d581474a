package com.google.protobuf;

import com.telsaren.livevideochatcall.ProtoBase;
import com.telsaren.livevideochatcall.QuinaryBuilder;

/**
 * Builder over an OooOOoo instance, exposed through the QuinaryBuilder interface.
 */
public final class OooO extends ProtoBase implements QuinaryBuilder {

    public OooO(OooOOoo instance) {
        super(instance);
    }
}
