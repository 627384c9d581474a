/*
 * Pairs a name with an optional Jackson JavaType; hasJavaType is true only when getJavaType
 * returns non-null.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

public abstract class NamedJavaType {
    public abstract String getName();

    public abstract JavaType getJavaType();

    public boolean hasJavaType() {
        return getJavaType() != null;
    }
}
