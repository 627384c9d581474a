package com.google.protobuf;


/**
 * Adds no members to MessageLiteOrBuilder; it exists so OooO0o has a type.
 */
public interface OooO0oo extends MessageLiteOrBuilder {
}
