package com.telsaren.livevideochatcall;

/**
 * Declares no members of its own; it only extends MarkerBase.
 */
public abstract interface ProtoMarkerInterface
        extends MarkerBase
{}
