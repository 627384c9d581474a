package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing beyond handing the protobuf message to GeneratedMessageLite.Builder.
 */
public final class ProtobufMessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtobufMessageWrapper(com.google.protobuf.GeneratedMessageLite oooOOoo) {
        super(oooOOoo);
    }
}
