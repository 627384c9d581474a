package com.google.rpc.context;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to GeneratedMessageLite.Builder.
 */
public final class OooO00o extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public OooO00o(GeneratedMessageLite proto) {
        super(proto);
    }
}
