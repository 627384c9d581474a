package com.google.rpc;

import com.google.protobuf.OooOOoo;
import com.telsaren.livevideochatcall.ProtoBase;
import com.telsaren.livevideochatcall.ProtoMarkerE;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to ProtoBase.
 */
public final class OooO0oo extends ProtoBase implements ProtoMarkerE {

    public OooO0oo(OooOOoo proto) {
        super(proto);
    }
}
