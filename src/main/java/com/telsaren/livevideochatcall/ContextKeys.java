package com.telsaren.livevideochatcall;

/**
 * The context key ImmutableArrayMap.put stores its value under; keys are compared by identity.
 */
public final class ContextKeys {
    public static final ContextKey VALUE_KEY = new ContextKey() {
        @Override
        public String toString() {
            return "value";
        }
    };

    private ContextKeys() {
    }
}
