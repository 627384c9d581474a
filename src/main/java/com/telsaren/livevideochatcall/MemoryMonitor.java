/*
 * Samples the app's used Java heap on a single scheduled thread and collects the results in a
 * queue. startSampling replaces any running schedule. Each tick runs a MemoryReadingTask, which
 * calls buildReading and adds any non-null reading to readings. Each reading is stamped with the
 * sample's current time plus its offset, in microseconds.
 */
package com.telsaren.livevideochatcall;

import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryMonitor {

  /* Fields ----------------------------------------------------------------- */

  public static final AppLogger LOGGER = AppLogger.getInstance();

  public final ScheduledExecutorService executor;
  public ScheduledFuture<?> task;
  /**
   * Stays at -1 until startSampling is first called, and afterwards holds the latest period in
   * milliseconds.
   */
  public long interval;

  public final ConcurrentLinkedQueue readings;
  public final Runtime runtime;

  /* Constructor ------------------------------------------------------------ */

  public MemoryMonitor(){
    this.executor = Executors.newSingleThreadScheduledExecutor();
    this.runtime = Runtime.getRuntime();
    this.task = null;
    this.interval = -1;

    this.readings = new ConcurrentLinkedQueue();
  }

  /* Methods ---------------------------------------------------------------- */

  public final synchronized void startSampling(final long timeIntervalMs, final MemorySample memorySample){
    if (task != null) {
      // cancel(false) lets a reading that is already running finish instead of interrupting it.
      task.cancel(false);
    }
    interval = timeIntervalMs;
    try {
      // An initial delay of 0 takes the first reading at once, followed by one reading every
      // timeIntervalMs.
      this.task = executor.scheduleAtFixedRate(new MemoryReadingTask(this, memorySample, 0), 0, timeIntervalMs, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      // Scheduling is rejected, for example after the executor has shut down. The failure is only
      // logged, and task still holds the previous, already cancelled future.
      LOGGER.info();
    }
  }

  public final AndroidMemoryReading buildReading(final MemorySample memorySample) {
    if (memorySample == null) {
      return null;
    }

    long timeStamp = memorySample.currentTimeUs() + memorySample.offsetUs;
    final AndroidMemoryReading.Builder readingBuilder = AndroidMemoryReading.newBuilder().setClientTimeUs(timeStamp);

    long usedBytes = runtime.totalMemory() - runtime.freeMemory();
    long usedKiloBytes = FragmentVisibilityUtils.unitToBytes(5) * usedBytes / 1024L;
    int value = MathUtils.toIntClamped(usedKiloBytes);
    readingBuilder.setUsedAppJavaHeapMemoryKb(value);
    return readingBuilder.build();
  }
}
