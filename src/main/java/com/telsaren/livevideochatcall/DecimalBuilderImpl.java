package com.telsaren.livevideochatcall;

/**
 * Adds no state; only pairs AbstractMessageBuilder with the DecimalBuilder type.
 */
public final class DecimalBuilderImpl extends AbstractMessageBuilder implements DecimalBuilder {
    public DecimalBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
