/*
 * Protobuf lite builder bound to the message instance it is constructed with, adding no behavior
 * of its own.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtobufWrapper extends GeneratedMessageLite.Builder implements MessageBuilderContract {
    public ProtobufWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
