package com.telsaren.livevideochatcall;

import io.opentelemetry.api.metrics.Meter;

/**
 * Adapts a MeterProviderCore to TracerSource; getMeter forwards the name to delegate.get
 * unchanged.
 */
public final class TracerProviderWrapper implements TracerSource {
    public final MeterProviderCore delegate;

    public TracerProviderWrapper(MeterProviderCore meterProvider) {
        this.delegate = meterProvider;
    }

    @Override // com.telsaren.livevideochatcall.TracerSource
    public final Meter getMeter(String instrumentationName) {
        return this.delegate.get(instrumentationName);
    }
}
