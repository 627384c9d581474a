package com.google.protobuf;


/**
 * Builder over an GeneratedMessageLite instance, exposed through the OooOOOO interface.
 */
public final class OooOOO0 extends GeneratedMessageLite.Builder implements OooOOOO {

    public OooOOO0(GeneratedMessageLite instance) {
        super(instance);
    }
}
