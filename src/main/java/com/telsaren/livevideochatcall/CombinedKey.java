package com.telsaren.livevideochatcall;

import kotlin.jvm.functions.Function1;

public final class CombinedKey implements ContextKey {
    public final Function1 element;

    // a key built on another combined key shares that key's base key
    public final ContextKey topLevelKey;

    public CombinedKey(ContextKey contextKey, Function1 continuation2) {
        NullChecks.checkParameterNotNull(contextKey, "baseKey");
        this.element = continuation2;
        // Nesting is flattened, so topLevelKey is never itself a CombinedKey. A null baseKey is
        // rejected above.
        this.topLevelKey = contextKey instanceof CombinedKey ? ((CombinedKey) contextKey).topLevelKey : contextKey;
    }
}
