/*
 * A protobuf-lite builder started from the given message and typed as a MessageHolder.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageHolder extends GeneratedMessageLite.Builder implements MessageHolder {
    public ProtoMessageHolder(com.google.protobuf.GeneratedMessageLite source) {
        super(source);
    }
}
