/*
 * Jackson annotated member for a property that exists only as a name and type, with no field or
 * method behind it. Its declaring class, name and full type come from the constructor. Its
 * annotated element and member are null, its modifiers are zero, and reading or writing it throws
 * IllegalArgumentException naming the property. Equality and hashing depend only on the declaring
 * class and the name.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotationMap;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import com.fasterxml.jackson.databind.util.ClassUtil;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;

public final class VirtualProperty extends AnnotatedMember
{
    public final Class rawType;
    public final JavaType fullType;
    public final String propertyName;

    public VirtualProperty(TypeResolutionContext accessibleAObjectIdResolver, Class rawType, String propertyName, JavaType fullType)
    {
        // No annotation map is passed, and withAnnotations also ignores any map it is given.
        super(accessibleAObjectIdResolver, null);
        this.rawType = rawType;
        this.fullType = fullType;
        this.propertyName = propertyName;
    }

    @Override
    public final Class getDeclaringClass()
    {
        return rawType;
    }

    @Override
    public final AnnotatedElement getAnnotated()
    {
        return null;
    }

    @Override
    public final String getName()
    {
        return propertyName;
    }

    @Override
    public final JavaType getType()
    {
        return fullType;
    }

    @Override
    public final Class getRawType()
    {
        // Derived from fullType, not from the rawType field, which serves only as the declaring
        // class.
        return fullType.getRawClass();
    }

    @Override
    public final Member getMember()
    {
        return null;
    }

    // A virtual property has no backing member, so there is nothing to read.
    @Override
    public final Object getValue(Object obj)
    {
        throw new IllegalArgumentException(EventLogger.appendTwoStrings(new StringBuilder("Cannot get virtual property '"), propertyName, "'"));
    }

    @Override
    public final int getModifiers()
    {
        return 0;
    }

    // Nor anything to write.
    @Override
    public final void setValue(Object obj, Object value)
    {
        throw new IllegalArgumentException(EventLogger.appendTwoStrings(new StringBuilder("Cannot set virtual property '"), propertyName, "'"));
    }

    @Override
    public final Annotated withAnnotations(AnnotationMap typeImpl)
    {
        // Returns this unchanged, so any supplied annotations are dropped.
        return this;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) return true;
        // hasClass needs the exact runtime class, so null or a subclass instance compares unequal.
        if (!ClassUtil.hasClass(obj, VirtualProperty.class)) return false;
        VirtualProperty virtualProperty = (VirtualProperty) obj;
        // fullType is not compared: two instances with the same rawType and name but different
        // full types are equal.
        if (virtualProperty.rawType != rawType || !virtualProperty.propertyName.equals(propertyName)) return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Hashing the name alone is consistent with equals, since equal instances always share a
        // name.
        return propertyName.hashCode();
    }

    @Override
    public final String toString()
    {
        return "[virtual " + getFullName() + "]";
    }
}
