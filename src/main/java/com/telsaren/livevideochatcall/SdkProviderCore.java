package com.telsaren.livevideochatcall;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.function.Supplier;

/**
 * One of the SDK providers TelemetrySdk owns (tracer, meter, logger); shutdown answers with an
 * ExportResult.
 */
public abstract class SdkProviderCore {
    public final Object provider;
    private final Supplier<CompletableResultCode> shutdownCall;

    protected SdkProviderCore(Object provider, Supplier<CompletableResultCode> shutdownCall) {
        this.provider = provider;
        this.shutdownCall = shutdownCall;
    }

    public final ExportResult shutdown() {
        return ExportResult.of(shutdownCall.get());
    }

    @Override
    public final String toString() {
        return provider.toString();
    }
}
