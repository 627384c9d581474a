package com.google.rpc;

import com.google.protobuf.OooOOoo;
import com.telsaren.livevideochatcall.MarkerBase;
import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to ProtoBase.
 */
public final class OooO0oO extends ProtoBase implements MarkerBase {

    public OooO0oO(OooOOoo proto) {
        super(proto);
    }
}
