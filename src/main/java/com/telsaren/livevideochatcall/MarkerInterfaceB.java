package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members; only its type is used.
 * Declares no members of its own; all behaviour comes from MessageLiteOrBuilder.
 */
public interface MarkerInterfaceB extends MessageLiteOrBuilder {}
