/*
 * Protobuf lite builder bound to the given message; it adds no behavior and implements
 * DecimalBuilder.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class DecimalBuilderImpl extends GeneratedMessageLite.Builder implements DecimalBuilder {
    public DecimalBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
