package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.telsaren.livevideochatcall.ProtoMarkerE;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to GeneratedMessageLite.Builder.
 */
public final class OooO0oo extends GeneratedMessageLite.Builder implements ProtoMarkerE {

    public OooO0oo(GeneratedMessageLite proto) {
        super(proto);
    }
}
