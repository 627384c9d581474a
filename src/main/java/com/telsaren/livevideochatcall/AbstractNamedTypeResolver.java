package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.util.ArrayList;

/**
 * Each method returns an ArrayList of types found for either a property accessor with its declared
 * type or a class.
 */
public abstract class AbstractNamedTypeResolver {
    public abstract ArrayList findNamedTypes(ConfigBase2 configBase2, PropertyAccessor propertyAccessor, JavaType javaType);

    public abstract ArrayList findNamedTypesForClass(ConfigBase2 configBase2, ClassAnnotations classAnnotations);

    public abstract ArrayList findSubtypes(ConfigBase2 configBase2, PropertyAccessor propertyAccessor, JavaType javaType);
}
