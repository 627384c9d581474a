package com.telsaren.livevideochatcall;

/**
 * Marker interface with no members of its own beyond MessageLiteOrBuilder.
 */
public interface CounterBuilder extends MessageLiteOrBuilder {}
