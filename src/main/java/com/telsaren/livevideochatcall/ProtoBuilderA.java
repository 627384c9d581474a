/*
 * Concrete builder that passes its default instance to the library's GeneratedMessageLite.Builder
 * and adds nothing.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderA extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoBuilderA(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
