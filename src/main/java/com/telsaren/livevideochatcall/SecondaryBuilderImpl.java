/*
 * Protobuf lite builder over the given message; it adds nothing and implements FieldSetHolder.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class SecondaryBuilderImpl extends GeneratedMessageLite.Builder implements FieldSetHolder {
    public SecondaryBuilderImpl(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
