package com.telsaren.livevideochatcall;

/**
 * Running estimate of the download bandwidth (kbit/s) from the requests HttpRequestExecutor runs.
 * Samples shorter than 10 ms or smaller than 20 kB are ignored.
 */
public final class NetworkStats {
    public static volatile NetworkStats instance;

    public int sampleThreshold;
    public int sampleCount;
    public int bandwidth;

    public synchronized void record(long bytes, long durationMillis) {
        if (durationMillis < 10 || bytes < 20000) {
            return;
        }
        int sample = (int) ((bytes * 8) / durationMillis);
        // Average over the last sampleThreshold samples.
        int count = Math.min(sampleCount, sampleThreshold);
        bandwidth = (bandwidth * count + sample) / (count + 1);
        sampleCount++;
    }
}
