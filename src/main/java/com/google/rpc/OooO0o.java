package com.google.rpc;

import com.google.protobuf.OooOOoo;
import com.telsaren.livevideochatcall.ProtoBase;
import com.telsaren.livevideochatcall.ProtoMarkerD;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to ProtoBase.
 */
public final class OooO0o extends ProtoBase implements ProtoMarkerD {

    public OooO0o(OooOOoo proto) {
        super(proto);
    }
}
