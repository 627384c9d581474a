package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.telsaren.livevideochatcall.ProtoMarkerD;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to GeneratedMessageLite.Builder.
 */
public final class OooO0o extends GeneratedMessageLite.Builder implements ProtoMarkerD {

    public OooO0o(GeneratedMessageLite proto) {
        super(proto);
    }
}
