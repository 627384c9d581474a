package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state; only pairs AbstractMessageBuilder with the UnaryMarker type.
 */
public final class UnaryBuilderImpl extends GeneratedMessageLite.Builder implements UnaryMarker {
    public UnaryBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
