package com.telsaren.livevideochatcall;

public final class CombinedKey implements ContextKey {
    public final Continuation2 element;

    // a key built on another combined key shares that key's base key
    public final ContextKey topLevelKey;

    public CombinedKey(ContextKey contextKey, Continuation2 continuation2) {
        NullChecks.checkParameterNotNull(contextKey, "baseKey");
        this.element = continuation2;
        // Nesting is flattened, so topLevelKey is never itself a CombinedKey. A null baseKey is
        // rejected above.
        this.topLevelKey = contextKey instanceof CombinedKey ? ((CombinedKey) contextKey).topLevelKey : contextKey;
    }
}
