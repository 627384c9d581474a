/*
 * Immutable pairing of a raw class with the JsonSerializer handler registered for it.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JsonSerializer;

public final class TypeHandlerPair {

    public final Class type;
    public final JsonSerializer handler;

    public TypeHandlerPair(Class type, JsonSerializer handler) {
        this.type = type;
        this.handler = handler;
    }
}
