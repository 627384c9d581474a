package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members beyond those of MessageLiteOrBuilder.
 */
public interface CompositeMarker extends MessageLiteOrBuilder {

}
