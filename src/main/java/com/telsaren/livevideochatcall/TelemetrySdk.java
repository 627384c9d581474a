/*
 * Groups tracer, meter and logger providers with the context propagators and hands out the meter
 * provider through ProviderSupplier. close shuts the three providers down once, and toString
 * reports the unwrapped providers.
 */
package com.telsaren.livevideochatcall;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class TelemetrySdk implements ProviderSupplier, Closeable {
    public static final Logger logger = Logger.getLogger(TelemetrySdk.class.getName());
    /**
     * Set by the first close call; compareAndSet lets only one caller, even among concurrent ones,
     * run the shutdowns.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final LoggerProviderCore loggerProvider;
    public final TracerProviderWrapper meterProvider;
    public final PropagatorSet propagators;
    public final CallableAdapter tracerProvider;

    public TelemetrySdk(TracerProviderCore tracerProvider, MeterProviderCore meterProvider, LoggerProviderCore loggerProvider, DefaultContextPropagators contextPropagators) {
        // The tracer provider is wrapped in CallableAdapter and the meter provider in
        // TracerProviderWrapper; close and toString read them back through target and delegate.
        this.tracerProvider = new CallableAdapter(tracerProvider);
        this.meterProvider = new TracerProviderWrapper(meterProvider);
        this.loggerProvider = loggerProvider;
        this.propagators = contextPropagators;
    }

    @Override // com.telsaren.livevideochatcall.ProviderSupplier
    public final TracerSource getMeterProvider() {
        return this.meterProvider;
    }

    @Override
    public final void close() {
        ExportResult result;
        if (this.closed.compareAndSet(false, true)) {
            ArrayList results = new ArrayList<>();
            results.add(((TracerProviderCore) this.tracerProvider.target).shutdown());
            results.add(this.meterProvider.delegate.shutdown());
            results.add(this.loggerProvider.shutdown());
            // The three shutdown results are combined into one, in the order tracer, meter,
            // logger.
            result = ExportResult.ofAll(results);
        } else {
            logger.info("Multiple shutdown calls");
            // Each repeat call logs and uses ExportResult.DEFAULT instead of shutting anything
            // down again.
            result = ExportResult.DEFAULT;
        }
        // Both paths wait on the result with a 10-second limit.
        result.await(10L, TimeUnit.SECONDS);
    }

    @Override
    public final String toString() {
        return "OpenTelemetrySdk{tracerProvider=" + ((TracerProviderCore) this.tracerProvider.target) + ", meterProvider=" + this.meterProvider.delegate + ", loggerProvider=" + this.loggerProvider + ", propagators=" + this.propagators + "}";
    }
}
