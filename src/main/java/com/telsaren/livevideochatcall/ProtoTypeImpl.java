package com.telsaren.livevideochatcall;

/**
 * Passes the protobuf delegate to ProtoBase and adds no behaviour of its own.
 */
public final class ProtoTypeImpl extends ProtoBase implements ProtoTypeMarker {
    public ProtoTypeImpl(com.google.protobuf.OooOOoo delegate) {
        super(delegate);
    }
}
