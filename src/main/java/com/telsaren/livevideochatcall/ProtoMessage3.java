package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; passes the message to GeneratedMessageLite.Builder.
 */
public final class ProtoMessage3 extends GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoMessage3(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
