/*
 * Coroutine exception handler that, only on Android versions before P, looks up Thread's static
 * getUncaughtExceptionPreHandler by reflection and hands the returned handler the current thread
 * and the throwable. The lookup runs once and is cached in a volatile field, where the handler
 * object itself marks "not yet looked up". A failed lookup caches null, so later calls skip the
 * invoke. On P and later, handleException does nothing.
 */
package com.telsaren.livevideochatcall;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this while the lookup is pending, then the found Method, or null when the lookup
     * failed or the method was not public static.
     */
    private volatile Object preHandler;

    public CrashHandler() {
        super(CoroutineExceptionHandler.Key);
        this.preHandler = this;
    }

    public void dispatchUncaught(CoroutineContext threadContext, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        // At API level P (28) and above the whole body is skipped, so this handler forwards
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method method = null;
            Object obj = this.preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is kept, because it is invoked below with a null
                    // receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                } catch (Throwable unused) {
                }
                this.preHandler = method;
            }
            Object invoke = method != null ? method.invoke(null) : null;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }

    /**
     * The handler entry point. As in Kotlin, a failure of the reflective call reaches the caller
     * unchanged.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            dispatchUncaught(context, exception);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
