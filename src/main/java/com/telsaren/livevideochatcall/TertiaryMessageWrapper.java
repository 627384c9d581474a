/*
 * A protobuf lite Builder rather than an OooOOo0 subclass like the other wrappers; it only passes
 * the message to super.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TertiaryMessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TertiaryMessageWrapper(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
