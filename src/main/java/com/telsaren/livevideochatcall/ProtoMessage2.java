package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour: passes the message to GeneratedMessageLite.Builder and tags the type as ProtoMarker.
 */
public final class ProtoMessage2 extends GeneratedMessageLite.Builder implements ProtoMarker {

    public ProtoMessage2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

}
