/*
 * Groups three arrays of Jackson serializer hooks, two of Serializers and one of
 * BeanSerializerModifier, and never holds a null array, so callers can read lengths and iterate
 * without null checks.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.util.ArrayIterator;

import java.io.Serializable;

public final class RouteGroup
        implements Serializable {

    public static final Serializers[]       EMPTY_FIRST  = new Serializers[] { };
    public static final BeanSerializerModifier[] EMPTY_THIRD = new BeanSerializerModifier[] { };

    public final Serializers[] first;
    public final Serializers[] second;
    public final BeanSerializerModifier[] third;

    // Null arrays are replaced by the shared empty ones.
    public RouteGroup(Serializers[] first, Serializers[] second, BeanSerializerModifier[] third) {
        this.first = (first == null) ? EMPTY_FIRST : first;
        // second also uses EMPTY_FIRST because both fields have the Serializers element type.
        this.second = (second == null) ? EMPTY_FIRST : second;
        this.third = (third == null) ? EMPTY_THIRD : third;
    }

    /**
     * True only when third has at least one modifier; thirdWrapper builds a fresh iterator over
     * that same array on each call.
     */
    public final boolean hasThird() { return third.length > 0; }

    /**
     * Access to third column packed in {@link ArrayIterator}
     */
    public final ArrayIterator<BeanSerializerModifier> thirdWrapper() { return new ArrayIterator<>(third); }
}
