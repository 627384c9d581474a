package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour: passes the message to ProtoBase and tags the type as MessageLiteOrBuilder.
 */
public final class ProtoRequest extends ProtoBase implements MessageLiteOrBuilder {

    public ProtoRequest(com.google.protobuf.OooOOoo message) {
        super(message);
    }

}
