package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.telsaren.livevideochatcall.NativeAdMarker;

/**
 * Final wrapper that adds no state of its own; the message passed in goes straight to GeneratedMessageLite.Builder.
 */
public final class OooO0Oo extends GeneratedMessageLite.Builder implements NativeAdMarker {

    public OooO0Oo(GeneratedMessageLite proto) {
        super(proto);
    }
}
