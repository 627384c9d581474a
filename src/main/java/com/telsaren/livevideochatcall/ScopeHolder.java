package com.telsaren.livevideochatcall;

/**
 * Adds no members; it is a named subtype of MarkerBase.
 */
public interface ScopeHolder extends MarkerBase {}
