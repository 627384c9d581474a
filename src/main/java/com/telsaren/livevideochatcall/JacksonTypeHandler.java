/*
 * Declares two Jackson serialization hooks for subclasses: one returns the serializer to use for a
 * type, given the provider and a current serializer; the other returns a TypeSerializer for a type
 * under a SerializationConfig.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

public abstract class JacksonTypeHandler {
    public abstract JsonSerializer resolveCustomSerializer(SerializerProvider provider, JavaType type, JsonSerializer serializer);

    public abstract TypeSerializer findTypeDeserializer(SerializationConfig context, JavaType type);
}
