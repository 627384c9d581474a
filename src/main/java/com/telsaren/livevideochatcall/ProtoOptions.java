package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/** Marker interface. */
public interface ProtoOptions extends MessageLiteOrBuilder {
}
