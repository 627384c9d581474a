/*
 * Holds a key, two ints and a kind; on each result it looks up the key in the result's entries map
 * and writes the two ints into the ConsumerStatsReader found there.
 */
package com.telsaren.livevideochatcall;

public final class MarginInsetsListener implements ResultCallback {
    public final int kind;
    public final Object key;
    public final int firstValue;
    public final int secondValue;

    public MarginInsetsListener(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.key = obj;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public void onResult(Object result) {
        // Kind 0 writes firstValue and secondValue into state and count; any other kind writes
        // them into offset and limit.
        switch (this.kind) {
            default:
                ConsumerStatsReader stats = (ConsumerStatsReader) ((ListHolder) result).entries.get((String) this.key);
                // A key with no entry leaves everything unchanged.
                if (stats != null) {
                    stats.offset = this.firstValue;
                    stats.limit = this.secondValue;
                    return;
                }
                return;
            case 0:
                ConsumerStatsReader stats2 = (ConsumerStatsReader) ((ListHolder) result).entries.get((String) this.key);
                if (stats2 != null) {
                    stats2.state = this.firstValue;
                    stats2.count = this.secondValue;
                    return;
                }
                return;
        }
    }
}
