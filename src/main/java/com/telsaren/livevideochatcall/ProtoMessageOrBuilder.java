package com.telsaren.livevideochatcall;

/**
 * Declares no members; only groups types under MessageLiteOrBuilder.
 */
public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
