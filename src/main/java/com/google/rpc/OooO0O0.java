package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.telsaren.livevideochatcall.ProtoMarkerB;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to GeneratedMessageLite.Builder.
 */
public final class OooO0O0 extends GeneratedMessageLite.Builder implements ProtoMarkerB {

    public OooO0O0(GeneratedMessageLite proto) {
        super(proto);
    }
}
