/*
 * Lock-free rate limiter that lets unused time build up to a cap and turns elapsed nanoseconds
 * into permits. nextFreeNanos is the only shared state, updated by compare-and-set.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicLong;

public final class RateLimiter {

   public final double intervalNanos;

   public final long maxStoredNanos;

   public final NanoClock ticker;

   public final AtomicLong nextFreeNanos;

   public RateLimiter(double rate, double bufferSize) {
      this.ticker = NanoClock.DEFAULT;
      // Permits per nanosecond; rate 10 gives 1e-8.
      this.intervalNanos = rate / 1.0E9;
      // Cap on saved-up time: bufferSize 2 at rate 10 gives 2e8 ns, about two permits.
      this.maxStoredNanos = (long)(bufferSize / this.intervalNanos);
      // Starting one full cap in the past makes the whole buffer available at once.
      this.nextFreeNanos = new AtomicLong(System.nanoTime() - this.maxStoredNanos);
   }

   // Takes one permit if enough time has accumulated; never blocks.
   public final boolean tryAcquire() {
      // Nanoseconds one permit costs; 1e8 at rate 10.
      long permit = (long)(1.0 / this.intervalNanos);
      AtomicLong nextFreeNanos = this.nextFreeNanos;

      while (true) {
         long current = nextFreeNanos.get();
         long now = System.nanoTime();
         // Rate 10: the first call finds 2e8, diff 1e8; the second finds 1e8, diff 0; a third at
         // once goes negative and fails.
         long diff = Math.min(now - current, this.maxStoredNanos) - permit;

         if (diff < 0L) {
            break;
         }

         // A failed CAS means another thread took time first, so the loop retries with fresh
         // values.
         if (nextFreeNanos.compareAndSet(current, now - diff)) {
            return true;
         }
      }

      return false;
   }
}
