package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JsonSerializer;

/**
 * What ContextFactory.buildFor returns: the serializer it found and the factory that now holds it.
 */
public final class ContextBinding {
    public final JsonSerializer serializer;
    public final ContextFactory map;

    public ContextBinding(JsonSerializer serializer, ContextFactory map) {
        this.serializer = serializer;
        this.map = map;
    }
}
