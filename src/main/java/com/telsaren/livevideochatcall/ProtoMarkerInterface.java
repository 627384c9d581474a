package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own; it only extends MessageLiteOrBuilder.
 */
public abstract interface ProtoMarkerInterface
        extends MessageLiteOrBuilder
{}
