package com.google.protobuf;

import com.telsaren.livevideochatcall.SeptenaryBuilder;

/**
 * Builder over an GeneratedMessageLite instance, exposed through the SeptenaryBuilder interface.
 */
public final class OooO0Oo extends GeneratedMessageLite.Builder implements SeptenaryBuilder {

    public OooO0Oo(GeneratedMessageLite instance) {
        super(instance);
    }
}
