package com.telsaren.livevideochatcall;

/**
 * Declares no members of its own, so it only tags a type as a MarkerBase.
 */
public interface NativeAdMarker extends MarkerBase {
}
