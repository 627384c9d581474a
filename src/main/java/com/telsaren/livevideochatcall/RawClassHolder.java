package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.io.Serializable;

public class RawClassHolder extends JavaTypeBase implements Serializable
{
    public final Class rawClass;

    public RawClassHolder(Class cls)
    {
        rawClass = cls;
    }

    public RawClassHolder(JavaType javaType)
    {
        // Keeps only the erased class; the JavaType's type parameters are dropped.
        rawClass = javaType._class;
    }

    @Override
    public final Class getRawClass()
    {
        return rawClass;
    }
}
