/*
 * Chain of serializer lookups keyed by raw class. withHandler returns a factory with one more
 * entry instead of changing this one, and buildFor resolves a serializer through Jackson's
 * provider and returns it paired with that extended factory.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public abstract class ContextFactory {
    public final boolean frozen;

    public ContextFactory() {
        this.frozen = false;
    }

    public ContextFactory(ContextFactory src) {
        this.frozen = src.frozen;
    }

    public abstract ContextFactory withHandler(Class type, JsonSerializer tail);

    public abstract JsonSerializer findHandler(Class type);

    /**
     * Looks up the serializer for the type and returns it together with
     * a factory that has it added.
     */
    public final ContextBinding buildFor(JavaType signatureType,
                                         SerializerProvider provider, BeanProperty writer) throws JsonMappingException {
        // The serializer is resolved for the full declared type and property, but registered under
        // the erased raw class, so List<String> is stored under List.
        JsonSerializer ser = provider.findPrimaryPropertySerializer(signatureType,
                writer);
        Class rawType = signatureType.getRawClass();
        return new ContextBinding(ser, withHandler(rawType, ser));
    }
}
