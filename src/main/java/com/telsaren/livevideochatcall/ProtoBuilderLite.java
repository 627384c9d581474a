package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Wraps the given message through GeneratedMessageLite.Builder and adds no members of its own.
 */
public final class ProtoBuilderLite extends GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoBuilderLite(com.google.protobuf.GeneratedMessageLite protoMessageLite) {
        super(protoMessageLite);
    }
}
