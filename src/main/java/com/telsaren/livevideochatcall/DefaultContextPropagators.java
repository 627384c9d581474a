package com.telsaren.livevideochatcall;

public final class DefaultContextPropagators implements PropagatorSet {
    public static final int DEFAULT_FLAGS = 0;
    public final TextPropagator textMapPropagator;

    public DefaultContextPropagators(TextPropagator textMapPropagator) {
        this.textMapPropagator = textMapPropagator;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null propagator as "null" instead of throwing.
        return "DefaultContextPropagators{textMapPropagator=" + this.textMapPropagator + "}";
    }
}
