/*
 * OooOOo0 subclass that only forwards the given message to super.
 */
package com.telsaren.livevideochatcall;

public final class QuinaryMessageWrapper extends com.google.protobuf.OooOOo0 {
    public QuinaryMessageWrapper(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
