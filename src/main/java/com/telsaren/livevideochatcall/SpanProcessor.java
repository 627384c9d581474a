package com.telsaren.livevideochatcall;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.sdk.trace.ReadableSpan;

/**
 * The tracing SDK's span processor as the copies call it: the parent context is an
 * ImmutableArrayMap and flush and shutdown answer with an ExportResult.
 */
public interface SpanProcessor {
    void onStart(ImmutableArrayMap context, Span span);

    boolean isStartRequired();

    void onEnd(ReadableSpan span);

    boolean isEndRequired();

    ExportResult forceFlush();

    ExportResult shutdown();
}
