/*
 * Static state: a flag for API level 27 or later, fixed at class load, plus a settable fallback
 * flag and a Method field.
 */
package com.telsaren.livevideochatcall;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {

    public static final boolean SDK_27_OR_LATER;

    public static boolean fallbackEnabled;
    public static Method setAccessibleMethod;

    static {
        SDK_27_OR_LATER = Build.VERSION.SDK_INT >= 27;
    }
}
