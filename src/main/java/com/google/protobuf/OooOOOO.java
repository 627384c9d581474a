package com.google.protobuf;


/**
 * Adds no members to MessageLiteOrBuilder; it exists so OooOOO0 has a type.
 */
public interface OooOOOO extends MessageLiteOrBuilder {
}
