package com.telsaren.livevideochatcall;

/**
 * Marker interface adding no members beyond MarkerBase.
 */
public interface ProtoRequestMessageOrBuilder extends MarkerBase {
}
