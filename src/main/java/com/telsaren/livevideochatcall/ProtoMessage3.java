package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour; passes the message to ProtoBase.
 */
public final class ProtoMessage3 extends ProtoBase implements ProtoMessageOrBuilder {
    public ProtoMessage3(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
