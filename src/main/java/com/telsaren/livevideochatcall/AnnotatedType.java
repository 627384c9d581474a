/*
 * Pairs a class with an annotation class so the two can serve together as one key, with equality
 * and hashing based on both parts; MarkerAnnotation2 as the annotation stands for a plain,
 * unqualified type.
 */
package com.telsaren.livevideochatcall;

import java.lang.annotation.Annotation;

public final class AnnotatedType {

    public final Class<? extends Annotation> annotation;
    public final Class<?> type;

    /**
     * Uses MarkerAnnotation2 as the annotation, so toString prints only the type name.
     */
    public static  AnnotatedType ofType(Class<?> t) {
        return new AnnotatedType(MarkerAnnotation2.class, t);
    }
    public  AnnotatedType(Class<? extends Annotation> annotation, Class<?> type) {
        this.annotation = annotation;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final AnnotatedType that = (AnnotatedType) other;
        return type.equals(that.type) && annotation.equals(that.annotation);
    }

    @Override
    public final int hashCode() {
        // Hashing combines the same two fields that equals compares, which keeps equal objects
        // hashing equally.
        int result = type.hashCode();
        result = 31 * result + annotation.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        if (annotation == MarkerAnnotation2.class) {
            return type.getName();
        } else {
            return "@" + annotation.getName() + " " + type.getName();
        }
    }
}
