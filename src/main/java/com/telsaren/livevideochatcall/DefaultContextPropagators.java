/*
 * Wraps one OpenTelemetry TextMapPropagator as a PropagatorSet and shows it in toString. The
 * constructor stores the argument as given, with no null check.
 */
package com.telsaren.livevideochatcall;

import io.opentelemetry.context.propagation.TextMapPropagator;

public final class DefaultContextPropagators implements PropagatorSet {
    public static final int DEFAULT_FLAGS = 0;
    public final TextMapPropagator textMapPropagator;

    public DefaultContextPropagators(TextMapPropagator textMapPropagator) {
        this.textMapPropagator = textMapPropagator;
    }

    @Override
    public final String toString() {
        return "DefaultContextPropagators{textMapPropagator=" + this.textMapPropagator + "}";
    }
}
