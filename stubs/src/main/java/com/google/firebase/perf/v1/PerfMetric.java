package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's PerfMetric message (the SDK is not on Maven Central): only
 * the builder setters the app's code calls. Nothing is sent anywhere.
 */
public final class PerfMetric {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public GaugeMetric gaugeMetric;
        public TraceMetric traceMetric;
        public NetworkRequestMetric networkRequestMetric;

        public Builder setGaugeMetric(GaugeMetric value) {
            this.gaugeMetric = value;
            return this;
        }

        public Builder setTraceMetric(TraceMetric value) {
            this.traceMetric = value;
            return this;
        }

        public Builder setNetworkRequestMetric(NetworkRequestMetric value) {
            this.networkRequestMetric = value;
            return this;
        }
    }
}
