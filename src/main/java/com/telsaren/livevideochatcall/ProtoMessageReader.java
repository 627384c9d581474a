package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour; everything comes from AbstractMessageBuilder.
 */
public final class ProtoMessageReader extends AbstractMessageBuilder implements ProtoMessageType {


  public ProtoMessageReader(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }
}
