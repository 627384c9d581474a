package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour; passes the message to ProtoBase.
 */
public final class ProtoMessageOther extends ProtoBase implements MessageLiteOrBuilder {
    public ProtoMessageOther(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
