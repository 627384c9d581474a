package com.telsaren.livevideochatcall;

import io.opentelemetry.api.metrics.Meter;

/**
 * Hands out the meter of an instrumentation scope by its name (the SDK's obfuscated meter
 * provider, TracerProviderWrapper).
 */
public interface TracerSource {
    Meter getMeter(String instrumentationName);
}
