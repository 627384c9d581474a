/*
 * Probes by name for libcore.io.Memory and Robolectric once, when the class loads, and caches both
 * results as constants for isAndroid.
 */
package com.telsaren.livevideochatcall;

public abstract class RuntimeEnvironment {
    public static final boolean isRobolectric;
    public static final Class memoryClass;

    // True on a real Android runtime, false on the JVM or under Robolectric.
    public static boolean isAndroid() {
        return (memoryClass == null || isRobolectric) ? false : true;
    }

    static {
        Class cls;
        try {
            // Any Throwable from the lookup, not only ClassNotFoundException, counts as the class
            // being absent.
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable th) {
            cls = null;
        }
        memoryClass = cls;
        try {
            cls = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable th2) {
            cls = null;
        }
        isRobolectric = cls != null;
    }
}
