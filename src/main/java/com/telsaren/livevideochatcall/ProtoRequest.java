package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour: passes the message to GeneratedMessageLite.Builder and tags the type as MessageLiteOrBuilder.
 */
public final class ProtoRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ProtoRequest(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

}
