package com.telsaren.livevideochatcall;

/** A fixed-size history of recent values (TouchTracker keeps one per axis). */
public final class HistoryBuffer {
    public final float[] values;

    public HistoryBuffer(int size) {
        this.values = new float[size];
    }
}
