package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members; UnaryBuilderImpl is its shown implementer.
 */
public interface UnaryMarker extends MessageLiteOrBuilder {}
