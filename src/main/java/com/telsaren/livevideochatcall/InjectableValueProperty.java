package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

public final class InjectableValueProperty extends AnnotationPair {
    public final Object _value;

    public InjectableValueProperty(PropertyNameInfo propertyName, JavaType javaType, MemberAccessor memberAccessor, Object obj) {
        // Null in the third slot and STANDARD metadata are fixed; only name, type and accessor
        // vary.
        super(propertyName, javaType, null, memberAccessor, PropertyMetadataInfo.STANDARD);
        this._value = obj;
    }
}
