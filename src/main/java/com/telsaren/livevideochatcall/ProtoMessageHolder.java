package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour of its own; all handling comes from AbstractMessageBuilder.
 */
public final class ProtoMessageHolder extends AbstractMessageBuilder implements MessageHolder {
    public ProtoMessageHolder(com.google.protobuf.GeneratedMessageLite source) {
        super(source);
    }
}
