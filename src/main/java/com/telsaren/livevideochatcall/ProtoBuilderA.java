package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Defines no members of its own; all builder behaviour comes from AbstractMessageBuilder.
 */
public final class ProtoBuilderA extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public ProtoBuilderA(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
