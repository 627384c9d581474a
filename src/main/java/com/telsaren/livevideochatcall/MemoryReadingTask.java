/*
 * One run takes a single heap reading from the monitor and adds it to the monitor's readings
 * queue. A null reading, which buildReading returns for a null sample, adds nothing.
 */
package com.telsaren.livevideochatcall;

import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryReadingTask implements Runnable {
    public final int mode;
    public final MemoryMonitor monitor;
    public final MemorySample sample;

    public MemoryReadingTask(MemoryMonitor memoryMonitor, MemorySample memorySample, int i) {
        this.mode = i;
        this.monitor = memoryMonitor;
        this.sample = memorySample;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 and every other mode run the same steps, so the value passed to the constructor
        // does not change what a run does.
        switch (this.mode) {
            case 0:
                MemoryMonitor memoryMonitor = this.monitor;
                AndroidMemoryReading buildReading = memoryMonitor.buildReading(this.sample);
                if (buildReading != null) {
                    memoryMonitor.readings.add(buildReading);
                    return;
                }
                return;
            default:
                MemoryMonitor memoryMonitor2 = this.monitor;
                AndroidMemoryReading buildReading2 = memoryMonitor2.buildReading(this.sample);
                if (buildReading2 != null) {
                    memoryMonitor2.readings.add(buildReading2);
                    return;
                }
                return;
        }
    }
}
