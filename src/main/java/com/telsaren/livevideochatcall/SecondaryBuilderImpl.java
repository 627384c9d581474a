package com.telsaren.livevideochatcall;

/**
 * Adds no state; only pairs AbstractMessageBuilder with the FieldSetHolder type.
 */
public final class SecondaryBuilderImpl extends AbstractMessageBuilder implements FieldSetHolder {
    public SecondaryBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
