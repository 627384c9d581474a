package com.telsaren.livevideochatcall;

public final class ProtoLiteWrapperA
        extends ProtoBase
        implements MarkerBase
{
    /**
     * Only passes the message to ProtoBase and tags the type as MarkerBase.
     */
    public ProtoLiteWrapperA(com.google.protobuf.OooOOoo message)
    {
        super(message);
    }
}
