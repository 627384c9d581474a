/*
 * Jackson bean property built from name, type and member accessor, with no wrapper type and
 * standard optional metadata, that also keeps an extra value in _value.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

public final class InjectableValueProperty extends BeanProperty.Std {
    public final Object _value;

    public InjectableValueProperty(PropertyName propertyName, JavaType javaType, AnnotatedMember memberAccessor, Object obj) {
        super(propertyName, javaType, null, memberAccessor, PropertyMetadata.STD_OPTIONAL);
        this._value = obj;
    }
}
