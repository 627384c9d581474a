package com.telsaren.livevideochatcall;

import com.google.firebase.perf.v1.PerfMetric;

/**
 * Stand-in for Firebase Performance's metric transport (renamed into the app package; the SDK is
 * not on Maven Central): metrics are dropped.
 */
public class PerfMetricSender {

    public void send(PerfMetric.Builder metric, PerfCallback appState) {
    }
}
