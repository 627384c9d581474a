package com.telsaren.livevideochatcall;

import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.sdk.metrics.SdkMeterProvider;

/**
 * The SDK meter provider TelemetrySdk owns; get hands out the meter of a scope.
 */
public final class MeterProviderCore extends SdkProviderCore {
    public final SdkMeterProvider meterProvider;

    public MeterProviderCore(SdkMeterProvider provider) {
        super(provider, provider::shutdown);
        this.meterProvider = provider;
    }

    public Meter get(String instrumentationName) {
        return meterProvider.get(instrumentationName);
    }
}
