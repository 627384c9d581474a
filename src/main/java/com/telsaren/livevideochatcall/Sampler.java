package com.telsaren.livevideochatcall;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.trace.samplers.SamplingResult;

import java.util.List;

/**
 * The tracing SDK's sampler as the copies call it: R8 dropped the span kind and passes the parent
 * context as an ImmutableArrayMap.
 */
public interface Sampler {
    SamplingResult shouldSample(ImmutableArrayMap parentContext, String traceId, String name, Attributes attributes, List parentLinks);

    String getDescription();
}
