package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view of one generated lite message, implemented by its builder (OooO0o); declares no
 * members of its own beyond MessageLiteOrBuilder.
 */
public interface ProtoMarkerD extends MessageLiteOrBuilder {
}
