/*
 * A Runnable that asks the collector for a CPU metric reading built from the given memory sample,
 * and appends it to the collector's readings list when one is returned.
 */
package com.telsaren.livevideochatcall;

import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuReadingTask implements Runnable {
    public final int mode;
    public final CpuReadingCollector collector;
    public final MemorySample sample;

    /**
     * The mode argument comes last here but is stored first; it only picks the switch branch in
     * run.
     */
    public CpuReadingTask(CpuReadingCollector cpuReadingCollector, MemorySample memorySample, int i) {
        this.mode = i;
        this.collector = cpuReadingCollector;
        this.sample = memorySample;
    }

    @Override
    public final void run() {
        // Mode 0 and every other value take the same steps against the same collector and sample.
        switch (this.mode) {
            case 0:
                CpuReadingCollector collector = this.collector;
                CpuMetricReading reading = collector.readCpuMetric(this.sample);
                // A null reading adds nothing, so the list only ever gains non-null readings.
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
            default:
                CpuReadingCollector collector2 = this.collector;
                CpuMetricReading reading2 = collector2.readCpuMetric(this.sample);
                if (reading2 != null) {
                    collector2.readings.add(reading2);
                    return;
                }
                return;
        }
    }
}
