/*
 * Declares an abstract contract for Jackson type lookups. Each lookup is given the mapper config
 * plus either an annotated class or a property accessor with its declared JavaType, and each
 * returns a raw, untyped ArrayList.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

import java.util.ArrayList;

public abstract class AbstractNamedTypeResolver {
    public abstract ArrayList findNamedTypes(MapperConfig configBase2, AnnotatedMember propertyAccessor, JavaType javaType);

    public abstract ArrayList findNamedTypesForClass(MapperConfig configBase2, AnnotatedClass classAnnotations);

    public abstract ArrayList findSubtypes(MapperConfig configBase2, AnnotatedMember propertyAccessor, JavaType javaType);
}
