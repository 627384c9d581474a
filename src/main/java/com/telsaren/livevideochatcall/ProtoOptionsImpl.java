package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/** Implementation of {@link ProtoOptions}. */
public final class ProtoOptionsImpl extends GeneratedMessageLite.Builder implements ProtoOptions {
  /**
   * Only ties GeneratedMessageLite.Builder to the ProtoOptions marker and holds no state itself.
   */
  public ProtoOptionsImpl(com.google.protobuf.GeneratedMessageLite delegate) {
    super(delegate);
  }
}
