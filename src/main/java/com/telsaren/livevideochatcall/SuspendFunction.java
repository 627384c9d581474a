/*
 * A callable that takes a value plus the Kotlin continuation that receives its completion.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object invoke(Object value, Continuation completion);
}
