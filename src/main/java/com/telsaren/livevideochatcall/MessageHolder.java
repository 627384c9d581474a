package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view of one generated lite message, implemented by its builder (ProtoMessageHolder); declares no
 * members of its own beyond MessageLiteOrBuilder.
 */
public interface MessageHolder extends MessageLiteOrBuilder {
}
