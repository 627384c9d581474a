package com.google.protobuf;

import com.telsaren.livevideochatcall.CounterBuilder;

/**
 * Builder over an GeneratedMessageLite instance, exposed through the CounterBuilder interface.
 */
public final class OooOO0o extends GeneratedMessageLite.Builder implements CounterBuilder {

    public OooOO0o(GeneratedMessageLite instance) {
        super(instance);
    }

}
