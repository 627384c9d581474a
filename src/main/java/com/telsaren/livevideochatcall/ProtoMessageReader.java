/*
 * Protobuf lite builder over the given message, adding no members beyond its constructor.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageReader extends GeneratedMessageLite.Builder implements ProtoMessageType {


  public ProtoMessageReader(com.google.protobuf.GeneratedMessageLite builder) {
    super(builder);
  }
}
