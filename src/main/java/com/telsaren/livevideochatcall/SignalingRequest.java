package com.telsaren.livevideochatcall;

/**
 * A holder of its owner object (the data-store value role of DataStoreDelegate). The meeting
 * engine's protoo peer listener, once named so, is CallableAdapter.
 */
public class SignalingRequest {
    public final Object owner;

    public SignalingRequest(Object owner) {
        this.owner = owner;
    }
}
