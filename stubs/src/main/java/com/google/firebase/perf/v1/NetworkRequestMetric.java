package com.google.firebase.perf.v1;

/** Stand-in for Firebase Performance's NetworkRequestMetric message (the SDK is not on Maven Central); only the type is used. */
public final class NetworkRequestMetric {
}
