/*
 * Enum-singleton Sampler whose shouldSample ignores every argument and returns
 * SamplingDecision.RECORD_AND_SAMPLE for each call; getDescription and toString both report
 * AlwaysOnSampler, matching the off counterpart's naming.
 */
package com.telsaren.livevideochatcall;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.trace.samplers.SamplingResult;
import java.util.List;

public enum AlwaysOnSampler implements Sampler {
    INSTANCE;

    @Override
    public final SamplingResult shouldSample(ImmutableArrayMap immutableArrayMap, String str, String str2, Attributes attributes, List list) {
        return SamplingDecision.RECORD_AND_SAMPLE;
    }

    @Override
    public final String getDescription() {
        return "AlwaysOnSampler";
    }

    @Override
    public final String toString() {
        return "AlwaysOnSampler";
    }
}
