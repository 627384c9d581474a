/*
 * Protobuf lite builder over the given message; it adds nothing and implements TertiaryBuilder.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class TertiaryBuilderImpl extends GeneratedMessageLite.Builder implements TertiaryBuilder {
    public TertiaryBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
