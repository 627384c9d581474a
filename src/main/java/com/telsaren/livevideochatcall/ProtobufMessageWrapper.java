package com.telsaren.livevideochatcall;

/**
 * Adds nothing beyond handing the protobuf message to ProtoBase.
 */
public final class ProtobufMessageWrapper extends ProtoBase implements MarkerBase {
    public ProtobufMessageWrapper(com.google.protobuf.OooOOoo oooOOoo) {
        super(oooOOoo);
    }
}
