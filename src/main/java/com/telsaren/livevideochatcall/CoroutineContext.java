/*
 * Contract for a context: fold its elements, look up or remove by key, combine.
 */
package com.telsaren.livevideochatcall;

public interface CoroutineContext {
    Object fold(Object obj, BinaryOperation binaryOperation);

    KeyedElement get(ContextKey contextKey);

    CoroutineContext minusKey(ContextKey contextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
