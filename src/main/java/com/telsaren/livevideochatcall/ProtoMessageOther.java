package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; passes the message to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageOther extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessageOther(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
