package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members of its own beyond MessageLiteOrBuilder.
 */
public interface QuinaryBuilder extends MessageLiteOrBuilder {}
