package com.telsaren.livevideochatcall;

/**
 * Has no members beyond MessageLiteOrBuilder; ProtoMessage2 implements it.
 */
public interface ProtoMarker extends MessageLiteOrBuilder {
}
