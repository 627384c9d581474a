package com.telsaren.livevideochatcall;

import java.io.Serializable;

public abstract class BaseValueBinding implements ReflectedCallable, Serializable {
    /**
     * Transient, so after deserialization this is null and must be set again.
     */
    public transient ReflectedCallable serializer;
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

    public abstract ReflectedCallable resolve();

    public final ClassProvider createValueSerializer() {
        // Returns null without a declared class; useStatic picks ReflectiveSerializer over
        // Reflection.forClass.
        return this.declaredClass == null ? null : this.useStatic ? new ReflectiveSerializer(this.declaredClass) : Reflection.forClass(this.declaredClass);
    }
}
