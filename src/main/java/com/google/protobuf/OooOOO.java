package com.google.protobuf;

import com.telsaren.livevideochatcall.CounterMarker;

/**
 * Builder over an GeneratedMessageLite instance, exposed through the CounterMarker interface.
 */
public final class OooOOO extends GeneratedMessageLite.Builder implements CounterMarker {
    public OooOOO(GeneratedMessageLite instance) {
        super(instance);
    }
}
