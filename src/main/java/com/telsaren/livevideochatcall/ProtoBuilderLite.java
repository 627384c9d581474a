package com.telsaren.livevideochatcall;

/**
 * Wraps the given message through ProtoBase and adds no members of its own.
 */
public final class ProtoBuilderLite extends ProtoBase implements ProtoMessageOrBuilder {
    public ProtoBuilderLite(com.google.protobuf.OooOOoo protoMessageLite) {
        super(protoMessageLite);
    }
}
