/*
 * Holds the NoClassDefFoundError given at construction and throws that same error from every
 * deserialize call, so the failure appears only when reading is attempted.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

public final class DeferredErrorDeserializer extends JsonDeserializer {
    public final NoClassDefFoundError cause;

    public DeferredErrorDeserializer(NoClassDefFoundError cause) {
        this.cause = cause;
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) {
        throw this.cause;
    }
}
