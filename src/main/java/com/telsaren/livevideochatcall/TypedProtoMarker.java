package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Sub-interface of MessageLiteOrBuilder that declares no members of its own.
 */
public interface TypedProtoMarker extends MessageLiteOrBuilder {
}
