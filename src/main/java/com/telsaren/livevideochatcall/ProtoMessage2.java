package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour: passes the message to ProtoBase and tags the type as ProtoMarker.
 */
public final class ProtoMessage2 extends ProtoBase implements ProtoMarker {

    public ProtoMessage2(com.google.protobuf.OooOOoo message) {
        super(message);
    }

}
