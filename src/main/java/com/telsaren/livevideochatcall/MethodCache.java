package com.telsaren.livevideochatcall;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Reflective methods looked up once. removeOnCancelPolicy is
 * ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean), or null where it can't be had.
 */
public final class MethodCache {
    public static final Method removeOnCancelPolicy;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable th) {
            method = null;
        }
        removeOnCancelPolicy = method;
    }

    private MethodCache() {
    }
}
