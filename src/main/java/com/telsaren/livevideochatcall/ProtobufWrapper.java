package com.telsaren.livevideochatcall;

/**
 * Adds no behavior. The message is handed straight to AbstractMessageBuilder.
 */
public final class ProtobufWrapper extends AbstractMessageBuilder implements MessageBuilderContract {
    public ProtobufWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
