/*
 * Subclass of protobuf's OooOOo0 that only passes the given message to super.
 */
package com.telsaren.livevideochatcall;

public final class LiteMessageWrapper extends com.google.protobuf.OooOOo0 {
    public LiteMessageWrapper(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
