package com.google.protobuf;


/**
 * Builder over an GeneratedMessageLite instance, exposed through the OooO0oo interface.
 */
public final class OooO0o extends GeneratedMessageLite.Builder implements OooO0oo {

    public OooO0o(GeneratedMessageLite instance) {
        super(instance);
    }
}
