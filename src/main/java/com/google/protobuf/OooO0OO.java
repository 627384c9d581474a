package com.google.protobuf;

import com.telsaren.livevideochatcall.SenaryBuilder;

/**
 * Builder over an GeneratedMessageLite instance, exposed through the SenaryBuilder interface.
 */
public final class OooO0OO extends GeneratedMessageLite.Builder implements SenaryBuilder {

    public OooO0OO(GeneratedMessageLite instance) {
        super(instance);
    }
}
