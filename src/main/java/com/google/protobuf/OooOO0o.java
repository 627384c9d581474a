package com.google.protobuf;

import com.telsaren.livevideochatcall.CounterBuilder;
import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Builder over an OooOOoo instance, exposed through the CounterBuilder interface.
 */
public final class OooOO0o extends ProtoBase implements CounterBuilder {

    public OooOO0o(OooOOoo instance) {
        super(instance);
    }

}
