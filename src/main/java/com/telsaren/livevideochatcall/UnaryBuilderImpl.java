package com.telsaren.livevideochatcall;

/**
 * Adds no state; only pairs AbstractMessageBuilder with the UnaryMarker type.
 */
public final class UnaryBuilderImpl extends AbstractMessageBuilder implements UnaryMarker {
    public UnaryBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
