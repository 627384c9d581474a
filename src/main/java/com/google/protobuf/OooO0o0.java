package com.google.protobuf;


/**
 * Adds no members to MessageLiteOrBuilder; it exists so OooO0O0 has a type.
 */
public interface OooO0o0 extends MessageLiteOrBuilder {
}
