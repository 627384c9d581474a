package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members; UnaryBuilderImpl is its shown implementer.
 */
public interface UnaryMarker extends MessageLiteOrBuilder {}
