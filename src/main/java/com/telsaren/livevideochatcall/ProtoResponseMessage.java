/*
 * Protobuf lite builder that hands the given message to GeneratedMessageLite.Builder's constructor
 * and adds nothing beyond that constructor.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoResponseMessage  extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {

    public ProtoResponseMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
