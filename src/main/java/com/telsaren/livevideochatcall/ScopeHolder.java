package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; it is a named subtype of MessageLiteOrBuilder.
 */
public interface ScopeHolder extends MessageLiteOrBuilder {}
