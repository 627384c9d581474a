package com.telsaren.livevideochatcall;

/**
 * Passes the protobuf delegate to ProtoBase and adds no behaviour of its own.
 */
public final class TypedProtoMarkerImpl extends ProtoBase implements TypedProtoMarker {
    public TypedProtoMarkerImpl(com.google.protobuf.OooOOoo delegate) {
        super(delegate);
    }
}
