package com.telsaren.livevideochatcall;

/**
 * Adds no members beyond those of MarkerBase.
 */
public interface CompositeMarker extends MarkerBase {

}
