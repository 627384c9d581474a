package com.google.protobuf;

import com.telsaren.livevideochatcall.CounterMarker;
import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Builder over an OooOOoo instance, exposed through the CounterMarker interface.
 */
public final class OooOOO extends ProtoBase implements CounterMarker {
    public OooOOO(OooOOoo instance) {
        super(instance);
    }
}
