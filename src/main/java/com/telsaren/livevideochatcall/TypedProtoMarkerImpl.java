package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the protobuf delegate to GeneratedMessageLite.Builder and adds no behaviour of its own.
 */
public final class TypedProtoMarkerImpl extends GeneratedMessageLite.Builder implements TypedProtoMarker {
    public TypedProtoMarkerImpl(com.google.protobuf.GeneratedMessageLite delegate) {
        super(delegate);
    }
}
