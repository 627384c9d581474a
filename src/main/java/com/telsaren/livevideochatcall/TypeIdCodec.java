/*
 * An abstract base that maps between values or classes and string type ids, and back from ids to a
 * JavaType. It keeps the base JavaType and the TypeFactory that subclasses use for the resolution.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.type.TypeFactory;


import com.fasterxml.jackson.databind.JavaType;

public abstract class TypeIdCodec {
    public final JavaType type;
    public final TypeFactory context;

    public abstract String describeKnownTypeIds();

    public abstract String idFromValue(Object obj);

    public abstract String idFromValueAndType(Object obj, Class cls);

    public abstract JavaType typeFromId(DatabindContext deserializationContextBase, String str);

    public TypeIdCodec(JavaType javaType, TypeFactory valueContext) {
        this.type = javaType;
        this.context = valueContext;
    }
}
