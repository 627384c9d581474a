package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the protobuf delegate to GeneratedMessageLite.Builder and adds no behaviour of its own.
 */
public final class TypedProtoImpl extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TypedProtoImpl(com.google.protobuf.GeneratedMessageLite delegate) {
        super(delegate);
    }
}
