package com.telsaren.livevideochatcall;

/**
 * Wire-format field type of a protobuf field (the types of a map entry's key and value).
 */
public enum ServiceResponse {
    INT64,
    STRING,
    MESSAGE
}
