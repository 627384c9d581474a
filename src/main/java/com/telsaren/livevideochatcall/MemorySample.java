package com.telsaren.livevideochatcall;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * A point in time for gauge readings: the wall clock when the sample was made (offsetUs) plus the
 * time elapsed since then (currentTimeUs), both in microseconds.
 */
public final class MemorySample {
    public final long offsetUs;
    public final long startUs;

    public MemorySample() {
        this.offsetUs = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.startUs = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public final long currentTimeUs() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()) - this.startUs;
    }
}
