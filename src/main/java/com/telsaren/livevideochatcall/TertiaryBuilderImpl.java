package com.telsaren.livevideochatcall;

/**
 * Adds no state; only pairs AbstractMessageBuilder with the TertiaryBuilder type.
 */
public final class TertiaryBuilderImpl extends AbstractMessageBuilder implements TertiaryBuilder {
    public TertiaryBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
