/*
 * Marker interface over MessageLiteOrBuilder with no members.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FieldSetHolder extends MessageLiteOrBuilder {}
