package com.telsaren.livevideochatcall;

/**
 * Extends AbstractMessageBuilder, not OooOOo0, unlike the other *MessageWrapper classes.
 */
public final class TertiaryMessageWrapper extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public TertiaryMessageWrapper(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
