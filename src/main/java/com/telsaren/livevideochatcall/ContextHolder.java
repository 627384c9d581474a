/*
 * Single-instance scope provider that hands back the ImmutableArrayMap stored for the calling
 * thread.
 */
package com.telsaren.livevideochatcall;

import java.util.logging.Logger;

public enum ContextHolder implements ScopeProvider {
    INSTANCE;

    public static final ThreadLocal currentContext;

    static {
        Logger.getLogger(ContextHolder.class.getName());
        currentContext = new ThreadLocal();
    }

    @Override
    public final ImmutableArrayMap getScope() {
        // Each thread sees only its own value, and gets null if nothing was set on that thread.
        return (ImmutableArrayMap) currentContext.get();
    }
}
