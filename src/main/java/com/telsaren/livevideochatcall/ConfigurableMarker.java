/*
 * Protobuf-lite message-or-builder subtype with no members of its own; ProtoMessageWrapper3
 * implements it.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigurableMarker extends MessageLiteOrBuilder {
}
