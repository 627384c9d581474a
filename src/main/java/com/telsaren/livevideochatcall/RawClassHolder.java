/*
 * A value instantiator that records only a raw class and reports it as the value class. The class
 * is given directly or taken from a JavaType.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.io.Serializable;

public class RawClassHolder extends ValueInstantiator implements Serializable
{
    /**
     * Set once in either constructor and returned unchanged by getValueClass.
     */
    public final Class rawClass;

    public RawClassHolder(Class cls)
    {
        rawClass = cls;
    }

    public RawClassHolder(JavaType javaType)
    {
        rawClass = javaType.getRawClass();
    }

    @Override
    public final Class getValueClass()
    {
        return rawClass;
    }
}
