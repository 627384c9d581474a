package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Same shape as ProtoBuilderLite: state lives in GeneratedMessageLite.Builder, nothing added here.
 */
public final class ProtoBuilderFull extends GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoBuilderFull(com.google.protobuf.GeneratedMessageLite protoMessageLite) {
        super(protoMessageLite);
    }
}
