package com.telsaren.livevideochatcall;

import io.opentelemetry.sdk.trace.samplers.SamplingResult;

/**
 * The fixed sampling results the samplers return: neither recorded nor sampled, or both.
 */
public final class SamplingDecision {
    public static final SamplingResult DROP = SamplingResult.drop();
    public static final SamplingResult RECORD_AND_SAMPLE = SamplingResult.recordAndSample();

    private SamplingDecision() {
    }
}
