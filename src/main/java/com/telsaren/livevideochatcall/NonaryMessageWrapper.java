/*
 * Subclass of OooOOo0 that adds nothing beyond forwarding the message to super.
 */
package com.telsaren.livevideochatcall;

public final class NonaryMessageWrapper extends com.google.protobuf.OooOOo0 {
    public NonaryMessageWrapper(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
