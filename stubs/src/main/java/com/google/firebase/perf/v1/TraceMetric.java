package com.google.firebase.perf.v1;

/** Stand-in for Firebase Performance's TraceMetric message (the SDK is not on Maven Central); only the type is used. */
public final class TraceMetric {
}
