package com.google.protobuf;


/**
 * Builder over an GeneratedMessageLite instance, typed directly by the MessageLiteOrBuilder interface.
 */
public final class OooOO0 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public OooOO0(GeneratedMessageLite instance) {
        super(instance);
    }
}
