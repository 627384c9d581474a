package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no behaviour of its own: it passes the message to GeneratedMessageLite.Builder and carries the MessageLiteOrBuilder
 * type.
 */
public final class ProtoMessageWrapper2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessageWrapper2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
