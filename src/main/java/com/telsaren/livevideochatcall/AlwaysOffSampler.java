/*
 * Enum-singleton Sampler whose shouldSample ignores every argument and returns
 * SamplingDecision.DROP, so no call is recorded or sampled; getDescription and toString both
 * report AlwaysOffSampler.
 */
package com.telsaren.livevideochatcall;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.trace.samplers.SamplingResult;
import java.util.List;

public enum AlwaysOffSampler implements Sampler {
    INSTANCE;

    @Override
    public final SamplingResult shouldSample(ImmutableArrayMap immutableArrayMap, String str, String str2, Attributes attributes, List list) {
        return SamplingDecision.DROP;
    }

    @Override
    public final String getDescription() {
        return "AlwaysOffSampler";
    }

    @Override
    public final String toString() {
        return "AlwaysOffSampler";
    }
}
