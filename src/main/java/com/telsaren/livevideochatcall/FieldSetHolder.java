package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members; SecondaryBuilderImpl is its shown implementer.
 */
public interface FieldSetHolder extends MessageLiteOrBuilder {}
