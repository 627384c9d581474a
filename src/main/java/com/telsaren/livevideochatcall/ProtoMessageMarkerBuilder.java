/*
 * Protobuf lite builder marked as ProtoMessageMarker; all building behavior comes from
 * GeneratedMessageLite.Builder, seeded with the given message.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageMarkerBuilder extends GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtoMessageMarkerBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
