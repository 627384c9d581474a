package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;

public abstract class ResolvedTypeReference extends ContainerSerializer {
    /**
     * Subclasses return a reference bound to the given field type; the constructors only forward
     * to ContainerSerializer.
     */
    public abstract ResolvedTypeReference _withValueTypeSerializer(TypeSerializer fieldType);

    public ResolvedTypeReference(int i, Class<?> cls) {
        super(cls, i != 0);
    }

    public ResolvedTypeReference(JavaType javaType) {
        super(javaType);
    }

    public ResolvedTypeReference(Class<?> cls) {
        super(cls);
    }
}
