package com.google.protobuf;


/**
 * Builder over an GeneratedMessageLite instance, typed directly by the MessageLiteOrBuilder interface.
 */
public final class OooOO0O extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public OooOO0O(GeneratedMessageLite instance) {
        super(instance);
    }
}
