/*
 * Finds the sun.misc.Unsafe instance by reflection and returns it from a
 * PrivilegedExceptionAction, which is run through AccessController.doPrivileged.
 */
package com.telsaren.livevideochatcall;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        // Each declared field is made accessible and read as a static; the first value that is an
        // Unsafe is returned, and null means none matched.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
