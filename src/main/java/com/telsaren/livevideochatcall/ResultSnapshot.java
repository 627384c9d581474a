/*
 * Immutable record of one result: a time in milliseconds, a FeatureSet, a SnapshotKind, two double
 * values and a count, all fixed at construction.
 */
package com.telsaren.livevideochatcall;

public final class ResultSnapshot {
    public final FeatureSet config;
    public final int count;
    public final double firstValue;
    public final double secondValue;
    public final long timeMillis;
    public final SnapshotKind type;

    public ResultSnapshot(long timeMillis, FeatureSet config, SnapshotKind type, double firstValue, double secondValue, int count) {
        this.timeMillis = timeMillis;
        this.config = config;
        this.type = type;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.count = count;
    }
}
