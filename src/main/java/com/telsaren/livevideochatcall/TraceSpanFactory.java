/*
 * Builds a span for a given name from a shared config and span context.
 */
package com.telsaren.livevideochatcall;

public final class TraceSpanFactory {
    public final TraceConfig config;
    public final SpanContext spanContext;

    public TraceSpanFactory(TraceConfig config, SpanContext spanContext) {
        this.config = config;
        this.spanContext = spanContext;
    }

    public final RequestBuilder createSpan(String str) {
        // A null, empty or blank name becomes a fixed placeholder.
        String str2 = str == null || str.trim().isEmpty() ? "<unspecified span name>" : str;
        TraceConfig traceConfig = this.config;
        // With an active config it returns a new CallableAdapter without using the name; otherwise
        // it fills in a new CallController.
        if (traceConfig.active != null) {
            String parentName = this.spanContext.name;
            return new CallableAdapter();
        }
        // The state is read from stateHolder on each call, not cached.
        ThreadState state = (ThreadState) traceConfig.stateHolder.get();
        CallController span = new CallController();
        span.name = str2;
        span.spanContext = this.spanContext;
        span.config = traceConfig;
        span.state = state;
        return span;
    }
}
