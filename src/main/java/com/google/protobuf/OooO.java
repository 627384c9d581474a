package com.google.protobuf;

import com.telsaren.livevideochatcall.QuinaryBuilder;

/**
 * Builder over an GeneratedMessageLite instance, exposed through the QuinaryBuilder interface.
 */
public final class OooO extends GeneratedMessageLite.Builder implements QuinaryBuilder {

    public OooO(GeneratedMessageLite instance) {
        super(instance);
    }
}
