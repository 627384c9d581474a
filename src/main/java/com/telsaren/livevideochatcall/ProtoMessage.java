package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  /**
   * Holds no state of its own; the message goes straight to GeneratedMessageLite.Builder.
   */
  public ProtoMessage(com.google.protobuf.GeneratedMessageLite message){
    super(message);
  }
}
