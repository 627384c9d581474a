package com.google.protobuf;

import com.telsaren.livevideochatcall.QuaternaryBuilder;

/**
 * Builder over an GeneratedMessageLite instance, exposed through the QuaternaryBuilder interface.
 */
public final class OooO0oO extends GeneratedMessageLite.Builder implements QuaternaryBuilder {

    public OooO0oO(GeneratedMessageLite instance) {
        super(instance);
    }
}
