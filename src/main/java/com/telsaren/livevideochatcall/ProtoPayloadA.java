package com.telsaren.livevideochatcall;

public final class ProtoPayloadA extends AbstractMessageBuilder implements ProtoMessageOrBuilder {

    /**
     * Wraps the given protobuf message; all behaviour comes from AbstractMessageBuilder.
     */
    public ProtoPayloadA(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

}
