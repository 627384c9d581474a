/*
 * Static pass-throughs to Kotlin and library helpers, kept under the names their callers use. Many
 * names share one target: the plain null checks, the parameter checks, the expression checks and
 * the equality tests each run a single Intrinsics member, so they differ only in the text a
 * failure carries. Each method returns what its target returns and throws what it throws. The last
 * three reach kotlinx coroutines, Lottie and OkHttp.
 */
package com.telsaren.livevideochatcall;

import com.airbnb.lottie.utils.GammaEvaluator;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import okhttp3.Response;

/**
 * The Kotlin null/equality intrinsics the shrinker renamed into the app package, under the names its
 * callers use; each one runs the real kotlin.jvm.internal.Intrinsics (or library) member.
 */
public final class NullChecks {

    /**
     * Only static members; no instance is made.
     */
    private NullChecks() {
    }

    public static void checkNotNull(Object obj) {
        Intrinsics.checkNotNull(obj);
    }

    public static void checkNotNull(Object obj, String message) {
        Intrinsics.checkNotNull(obj, message);
    }

    /**
     * Same call as checkNotNull(Object): throws on null with no name in the message.
     */
    public static void requireNonNull(Object obj) {
        Intrinsics.checkNotNull(obj);
    }

    /**
     * Unlike checkNotNull(Object, String), this two-argument form reports the string as the name
     * of a null parameter rather than using it as the message.
     */
    public static void requireNonNull(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    /**
     * From here to checkKey every name runs checkNotNullParameter, so their failures read alike.
     */
    public static void requireNonNullNamed(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    public static void checkNotNullNamed(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    public static void checkNotNullParameter(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    public static void checkParameterNotNull(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    public static void checkParameter(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    public static void checkParameterIsNotNull(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    public static void checkKey(Object obj, String paramName) {
        Intrinsics.checkNotNullParameter(obj, paramName);
    }

    /**
     * These five names build their failure text from the expression string.
     */
    public static void checkNotNullExpressionValue(Object obj, String expression) {
        Intrinsics.checkNotNullExpressionValue(obj, expression);
    }

    public static void checkExpressionNotNull(Object obj, String expression) {
        Intrinsics.checkNotNullExpressionValue(obj, expression);
    }

    public static void checkNotNullExpression(Object obj, String expression) {
        Intrinsics.checkNotNullExpressionValue(obj, expression);
    }

    public static void checkExpression(Object obj, String expression) {
        Intrinsics.checkNotNullExpressionValue(obj, expression);
    }

    public static void checkNotNullValue(Object obj, String expression) {
        Intrinsics.checkNotNullExpressionValue(obj, expression);
    }

    /**
     * Never returns normally: the target always throws.
     */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-safe: two nulls are equal, one null against a value is not, otherwise
     * first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isMatch(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns -1, 0 or 1; for example compare(3, 7) gives -1.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * A context without a Job gets one, so the returned scope can be cancelled.
     */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Colour between two stops at the given fraction (Lottie's gamma-correct evaluator). */
    public static int evaluate(float fraction, int startColor, int endColor) {
        return GammaEvaluator.evaluate(fraction, startColor, endColor);
    }

    /** Closes the response body (if any) once the request is done with it; close failures are ignored. */
    public static void releaseResponse(Object request, Response response) {
        // The request argument is not read; a missing response or body is skipped.
        if (response != null && response.body() != null) {
            try {
                // Closing the source ends the body's stream; any Exception it throws is swallowed.
                response.body().source().close();
            } catch (Exception ignored) {
            }
        }
    }
}
