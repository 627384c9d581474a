package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Subclasses supply both hooks; this class holds no state of its own.
 */
public abstract class JacksonTypeHandler {
    public abstract oo0o0o resolveCustomSerializer(SerializerProviderBase provider, JavaType type, oo0o0o serializer);

    public abstract Jb findTypeDeserializer(DeserializationContextView context, JavaType type);
}
