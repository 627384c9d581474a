package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour of its own: it passes the message to ProtoBase and carries the MarkerBase
 * type.
 */
public final class ProtoMessageWrapper2 extends ProtoBase implements MarkerBase {
    public ProtoMessageWrapper2(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
