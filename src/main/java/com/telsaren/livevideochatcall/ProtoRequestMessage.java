package com.telsaren.livevideochatcall;

/**
 * All state comes from the builder handed to ProtoBase.
 */
public final class ProtoRequestMessage  extends ProtoBase
implements ProtoRequestMessageOrBuilder {

    public ProtoRequestMessage(com.google.protobuf.OooOOoo builder) {
        super(builder);
    }
}
