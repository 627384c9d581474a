package com.telsaren.livevideochatcall;

import java.lang.reflect.Field;

public final class ReflectedField {
    public final TypeResolver holder;
    public final Field field;
    public ListFactoryBase state;

    /**
     * Every field starts as UNRESOLVED.
     */
    public ReflectedField(TypeResolver typeResolver, Field field) {
        this.holder = typeResolver;
        this.field = field;
        this.state = ResolveStates.UNRESOLVED;
    }
}
