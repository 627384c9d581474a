package com.telsaren.livevideochatcall;

public final class ProtoPayloadB extends AbstractMessageBuilder implements ProtoMessageOrBuilder {

    /**
     * Wraps the given protobuf message; all behaviour comes from AbstractMessageBuilder.
     */
    public ProtoPayloadB(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

}
