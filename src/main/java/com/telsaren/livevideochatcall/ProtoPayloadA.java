/*
 * A protobuf-lite builder that wraps the given message and adds nothing beyond the base Builder
 * class.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoPayloadA extends GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {

    public ProtoPayloadA(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

}
