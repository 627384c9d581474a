/*
 * Protobuf lite builder over the given message that also serves as a MessageLiteOrBuilder; it adds
 * no other members.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  public ProtoMessageWrapper(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }
}
