package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members; DecimalBuilderImpl is its shown implementer.
 */
public interface DecimalBuilder extends MessageLiteOrBuilder {}
