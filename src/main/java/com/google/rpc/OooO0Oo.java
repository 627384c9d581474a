package com.google.rpc;

import com.google.protobuf.OooOOoo;
import com.telsaren.livevideochatcall.NativeAdMarker;
import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to ProtoBase.
 */
public final class OooO0Oo extends ProtoBase implements NativeAdMarker {

    public OooO0Oo(OooOOoo proto) {
        super(proto);
    }
}
