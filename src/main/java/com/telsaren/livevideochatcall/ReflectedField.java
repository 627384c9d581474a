/*
 * Pairs a reflected Field with the TypeResolver holding it and an AnnotationCollector that stays
 * mutable, so callers may replace it as annotations are gathered.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.introspect.AnnotationCollector;

import java.lang.reflect.Field;

public final class ReflectedField {
    public final TypeResolver holder;
    public final Field field;
    public AnnotationCollector state;

    /**
     * Every field starts with no annotations collected.
     */
    public ReflectedField(TypeResolver typeResolver, Field field) {
        this.holder = typeResolver;
        this.field = field;
        this.state = AnnotationCollector.emptyCollector();
    }
}
