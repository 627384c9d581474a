package com.telsaren.livevideochatcall;

public final class ProtoRequest2 extends ProtoBase implements ProtoRequestContract {
  /**
   * Holds no state of its own. The delegate is passed straight to ProtoBase.
   */
  public ProtoRequest2(com.google.protobuf.OooOOoo delegate) {
    super(delegate);
  }
}
