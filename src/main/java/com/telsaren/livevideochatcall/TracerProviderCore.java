package com.telsaren.livevideochatcall;

import io.opentelemetry.sdk.trace.SdkTracerProvider;

/**
 * The SDK tracer provider TelemetrySdk owns.
 */
public final class TracerProviderCore extends SdkProviderCore {
    public TracerProviderCore(SdkTracerProvider provider) {
        super(provider, provider::shutdown);
    }
}
