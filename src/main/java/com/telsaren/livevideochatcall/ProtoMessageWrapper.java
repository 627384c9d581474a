package com.telsaren.livevideochatcall;

/**
 * Adds no behaviour; everything comes from AbstractMessageBuilder.
 */
public final class ProtoMessageWrapper extends AbstractMessageBuilder implements MessageLiteOrBuilder {

  public ProtoMessageWrapper(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }
}
