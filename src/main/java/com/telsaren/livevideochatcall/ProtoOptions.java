package com.telsaren.livevideochatcall;

/** Marker interface. */
public interface ProtoOptions extends MarkerBase {
}
