package com.telsaren.livevideochatcall;

/**
 * Builder bound to the given message. It adds only the ProtoMessageBase type.
 */
public final class ProtoMessageBaseBuilder extends AbstractMessageBuilder implements ProtoMessageBase {
    public ProtoMessageBaseBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
