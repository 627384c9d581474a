package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

public abstract class ResolvedTypeReference extends TypedSerializerBase {
    /**
     * Subclasses return a reference bound to the given field type; the constructors only forward
     * to TypedSerializerBase.
     */
    public abstract ResolvedTypeReference withHandler(FieldType fieldType);

    public ResolvedTypeReference(int i, Class<?> cls) {
        super(i, cls);
    }

    public ResolvedTypeReference(JavaType javaType) {
        super(javaType);
    }

    public ResolvedTypeReference(Class<?> cls) {
        super(cls);
    }
}
