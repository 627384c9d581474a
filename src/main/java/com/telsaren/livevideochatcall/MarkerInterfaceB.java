package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members; only its type is used.
 * Declares no members of its own; all behaviour comes from MarkerBase.
 */
public interface MarkerInterfaceB extends MarkerBase {}
