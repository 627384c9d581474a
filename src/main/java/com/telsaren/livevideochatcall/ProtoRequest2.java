package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequest2 extends GeneratedMessageLite.Builder implements ProtoRequestContract {
  /**
   * Holds no state of its own. The delegate is passed straight to GeneratedMessageLite.Builder.
   */
  public ProtoRequest2(com.google.protobuf.GeneratedMessageLite delegate) {
    super(delegate);
  }
}
