package com.telsaren.livevideochatcall;

/**
 * Marker type with no members beyond MessageLiteOrBuilder.
 */
public interface ProtoMessageMarker extends MessageLiteOrBuilder {
}
