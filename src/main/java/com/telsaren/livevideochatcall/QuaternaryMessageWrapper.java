/*
 * Subclass of OooOOo0 whose constructor only passes the message to super.
 */
package com.telsaren.livevideochatcall;

public final class QuaternaryMessageWrapper extends com.google.protobuf.OooOOo0 {
    public QuaternaryMessageWrapper(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
