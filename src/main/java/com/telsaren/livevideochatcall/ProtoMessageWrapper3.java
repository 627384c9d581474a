package com.telsaren.livevideochatcall;

/**
 * Adds no behavior; everything comes from AbstractMessageBuilder.
 */
public final class ProtoMessageWrapper3 extends AbstractMessageBuilder implements ConfigurableMarker {
   public ProtoMessageWrapper3(com.google.protobuf.GeneratedMessageLite message) {
      super(message);
   }
}
