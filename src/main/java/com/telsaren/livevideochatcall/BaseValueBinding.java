/*
 * Holds a bound value, its owner class, a property name and a description for a Kotlin callable
 * reference, and leaves it to subclasses to resolve the callable.
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class BaseValueBinding implements KCallable, Serializable {
    /**
     * Transient, so it is left out when the object is serialized.
     */
    public transient KCallable serializer;
    public final Object value;
    public final boolean useStatic;
    public final Class declaredClass;
    public final String propertyName;
    public final String description;

    public BaseValueBinding(Object value, Class declaredClass, String propertyName, String description, boolean useStatic) {
        this.value = value;
        this.declaredClass = declaredClass;
        this.propertyName = propertyName;
        this.description = description;
        this.useStatic = useStatic;
    }

    /**
     * Subclasses supply the callable this binding stands for.
     */
    public abstract KCallable resolve();

    public final KDeclarationContainer createValueSerializer() {
        // Returns null without a declared class; useStatic picks the package container over the
        // class.
        return this.declaredClass == null ? null : this.useStatic ? Reflection.getOrCreateKotlinPackage(this.declaredClass) : Reflection.getOrCreateKotlinClass(this.declaredClass);
    }
}
