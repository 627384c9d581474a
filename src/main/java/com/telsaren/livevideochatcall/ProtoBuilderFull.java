package com.telsaren.livevideochatcall;

/**
 * Same shape as ProtoBuilderLite: state lives in ProtoBase, nothing added here.
 */
public final class ProtoBuilderFull extends ProtoBase implements ProtoMessageOrBuilder {
    public ProtoBuilderFull(com.google.protobuf.OooOOoo protoMessageLite) {
        super(protoMessageLite);
    }
}
