/*
 * Protobuf lite builder marked as ProtoMessageBase, seeding GeneratedMessageLite.Builder with the
 * given message.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageBaseBuilder extends GeneratedMessageLite.Builder implements ProtoMessageBase {
    public ProtoMessageBaseBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
