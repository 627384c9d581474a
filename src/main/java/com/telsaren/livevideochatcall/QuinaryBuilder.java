/*
 * Marker interface extending MessageLiteOrBuilder with nothing added.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

public interface QuinaryBuilder extends MessageLiteOrBuilder {}
