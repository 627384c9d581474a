package com.telsaren.livevideochatcall;

/**
 * Declares no members of its own; all behaviour comes from MarkerBase.
 */
public interface MarkerInterfaceB extends MarkerBase {}
