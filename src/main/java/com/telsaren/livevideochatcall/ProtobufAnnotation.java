package com.telsaren.livevideochatcall;

/**
 * The protobuf field annotation that ProtobufTagAnnotation stands in for at runtime.
 */
public @interface ProtobufAnnotation {
}
