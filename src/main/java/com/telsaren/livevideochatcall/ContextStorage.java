package com.telsaren.livevideochatcall;

/**
 * The context storage in use: the per-thread one unless another is chosen.
 */
public final class ContextStorage {
    public static final ScopeProvider DEFAULT = ContextHolder.INSTANCE;

    private ContextStorage() {
    }
}
