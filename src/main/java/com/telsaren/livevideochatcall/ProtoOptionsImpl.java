package com.telsaren.livevideochatcall;

/** Implementation of {@link ProtoOptions}. */
public final class ProtoOptionsImpl extends ProtoBase implements ProtoOptions {
  /**
   * Only ties ProtoBase to the ProtoOptions marker and holds no state itself.
   */
  public ProtoOptionsImpl(com.google.protobuf.OooOOoo delegate) {
    super(delegate);
  }
}
