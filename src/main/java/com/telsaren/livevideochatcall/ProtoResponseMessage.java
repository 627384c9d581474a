package com.telsaren.livevideochatcall;

/**
 * Response counterpart of ProtoRequestMessage, built the same way from a builder.
 */
public final class ProtoResponseMessage  extends ProtoBase
implements MarkerBase {

    public ProtoResponseMessage(com.google.protobuf.OooOOoo builder) {
        super(builder);
    }
}
