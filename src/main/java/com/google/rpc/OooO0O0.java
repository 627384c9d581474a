package com.google.rpc;

import com.google.protobuf.OooOOoo;
import com.telsaren.livevideochatcall.ProtoBase;
import com.telsaren.livevideochatcall.ProtoMarkerB;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to ProtoBase.
 */
public final class OooO0O0 extends ProtoBase implements ProtoMarkerB {

    public OooO0O0(OooOOoo proto) {
        super(proto);
    }
}
