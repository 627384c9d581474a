package com.telsaren.livevideochatcall;

/**
 * How a protobuf integer field is written; ProtobufTagAnnotation always uses DEFAULT.
 */
public enum IntEncoding {
    DEFAULT
}
