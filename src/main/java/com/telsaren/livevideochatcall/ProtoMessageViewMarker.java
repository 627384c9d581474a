/*
 * Adds no methods of its own and only extends ProtoMessageOrBuilder.
 */
package com.telsaren.livevideochatcall;

public interface ProtoMessageViewMarker extends ProtoMessageOrBuilder {}
