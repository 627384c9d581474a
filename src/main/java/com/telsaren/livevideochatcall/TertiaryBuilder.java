package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members; TertiaryBuilderImpl is its shown implementer.
 */
public interface TertiaryBuilder extends MessageLiteOrBuilder {}
