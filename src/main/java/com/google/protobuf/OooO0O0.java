package com.google.protobuf;


/**
 * Builder over an GeneratedMessageLite instance, exposed through the OooO0o0 interface.
 */
public final class OooO0O0 extends GeneratedMessageLite.Builder implements OooO0o0 {

    public OooO0O0(GeneratedMessageLite instance) {
        super(instance);
    }
}
