/*
 * A context element that is itself a context and reports its key.
 */
package com.telsaren.livevideochatcall;

public interface KeyedElement extends CoroutineContext {
    ContextKey getKey();
}
