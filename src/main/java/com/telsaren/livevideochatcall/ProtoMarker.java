/*
 * Marker interface tagging types as protobuf lite messages or builders.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMarker extends MessageLiteOrBuilder {
}
