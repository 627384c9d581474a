package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoLiteWrapperA
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder
{
    /**
     * Only passes the message to GeneratedMessageLite.Builder and tags the type as MessageLiteOrBuilder.
     */
    public ProtoLiteWrapperA(com.google.protobuf.GeneratedMessageLite message)
    {
        super(message);
    }
}
