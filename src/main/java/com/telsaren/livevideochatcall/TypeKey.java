/*
 * Lookup key for Jackson types that combines a raw class, its JavaType parameters and a hash
 * computed beforehand. Equality checks the cheap fields first: the stored hash and the raw class
 * by identity, then each parameter in order by JavaType.equals.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

public final class TypeKey {
    public final Class<?> rawClass;
    public final int hash;
    public final JavaType[] paramTypes;

    /**
     * paramTypes must not be null, because equals reads its length.
     */
    public TypeKey(Class<?> rawClass, JavaType[] types, int i) {
        this.rawClass = rawClass;
        this.paramTypes = types;
        this.hash = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing exact classes keeps subclasses from ever equaling a TypeKey.
        if (obj == null || obj.getClass() != TypeKey.class) {
            return false;
        }
        TypeKey TypeKey = (TypeKey) obj;
        if (this.hash != TypeKey.hash || this.rawClass != TypeKey.rawClass) {
            return false;
        }
        JavaType[] JavaTypes = this.paramTypes;
        int length = JavaTypes.length;
        JavaType[] JavaTypes2 = TypeKey.paramTypes;
        if (length != JavaTypes2.length) {
            return false;
        }
        int length2 = JavaTypes.length;
        for (int i = 0; i < length2; i++) {
            if (!JavaTypes[i].equals(JavaTypes2[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the stored hash unchanged, so whoever builds a key must give equal keys the same
        // hash.
        return this.hash;
    }

    @Override
    public final String toString() {
        // Prints only the raw class name with empty brackets, leaving the parameters out.
        return this.rawClass.getName() + "<>";
    }
}
