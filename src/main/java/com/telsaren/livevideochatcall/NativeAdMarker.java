package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own, so it only tags a type as a MessageLiteOrBuilder.
 */
public interface NativeAdMarker extends MessageLiteOrBuilder {
}
