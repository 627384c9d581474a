package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members; only its type is used.
 */
public interface MarkerInterfaceB {}
