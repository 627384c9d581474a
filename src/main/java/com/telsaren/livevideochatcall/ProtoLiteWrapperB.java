package com.telsaren.livevideochatcall;

public final class ProtoLiteWrapperB
        extends ProtoBase
        implements MarkerBase
{
    /**
     * Only passes the message to ProtoBase and tags the type as MarkerBase.
     */
    public ProtoLiteWrapperB(com.google.protobuf.OooOOoo message)
    {
        super(message);
    }
}
