package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * All state comes from the builder handed to GeneratedMessageLite.Builder.
 */
public final class ProtoRequestMessage  extends GeneratedMessageLite.Builder
implements ProtoRequestMessageOrBuilder {

    public ProtoRequestMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
