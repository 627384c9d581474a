package com.telsaren.livevideochatcall;

public final class ProtoMessage extends ProtoBase implements MessageLiteOrBuilder {
  /**
   * Holds no state of its own; the message goes straight to ProtoBase.
   */
  public ProtoMessage(com.google.protobuf.OooOOoo message){
    super(message);
  }
}
