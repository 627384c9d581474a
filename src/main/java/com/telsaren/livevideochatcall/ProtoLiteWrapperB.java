package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoLiteWrapperB
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder
{
    /**
     * Only passes the message to GeneratedMessageLite.Builder and tags the type as MessageLiteOrBuilder.
     */
    public ProtoLiteWrapperB(com.google.protobuf.GeneratedMessageLite message)
    {
        super(message);
    }
}
