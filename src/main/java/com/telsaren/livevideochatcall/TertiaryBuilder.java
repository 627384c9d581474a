/*
 * Marker interface that declares nothing beyond MessageLiteOrBuilder.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TertiaryBuilder extends MessageLiteOrBuilder {}
