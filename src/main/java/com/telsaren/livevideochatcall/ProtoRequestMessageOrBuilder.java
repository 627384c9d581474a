package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface adding no members beyond MessageLiteOrBuilder.
 */
public interface ProtoRequestMessageOrBuilder extends MessageLiteOrBuilder {
}
