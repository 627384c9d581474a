package com.telsaren.livevideochatcall;

/**
 * Passes the protobuf delegate to ProtoBase and adds no behaviour of its own.
 */
public final class TypedProtoImpl extends ProtoBase implements ProtoOrBuilder {
    public TypedProtoImpl(com.google.protobuf.OooOOoo delegate) {
        super(delegate);
    }
}
