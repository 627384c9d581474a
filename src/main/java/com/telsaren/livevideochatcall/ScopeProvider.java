package com.telsaren.livevideochatcall;

/**
 * Where the current context (an ImmutableArrayMap) is kept; ContextHolder keeps it per thread.
 */
public interface ScopeProvider {
    ImmutableArrayMap getScope();
}
