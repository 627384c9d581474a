package com.telsaren.livevideochatcall;

import io.opentelemetry.sdk.logs.SdkLoggerProvider;

/**
 * The SDK logger provider TelemetrySdk owns.
 */
public final class LoggerProviderCore extends SdkProviderCore {
    public LoggerProviderCore(SdkLoggerProvider provider) {
        super(provider, provider::shutdown);
    }
}
