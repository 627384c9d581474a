/*
 * Shuts down one ExecutorService in two stages: an orderly shutdown, then shutdownNow if the
 * service has not terminated within the timeout or if the wait is interrupted. The timeout is
 * fixed at 2 in the given unit.
 */
package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorTerminator extends ShutdownTask {
    public final String serviceName;
    public final ExecutorService service;
    public final long timeout;
    public final TimeUnit timeUnit;

    public ExecutorTerminator(String name, ExecutorService executorService, TimeUnit timeUnit) {
        this.serviceName = name;
        this.service = executorService;
        // Only the unit is configurable, so passing SECONDS means a wait of at most two seconds.
        this.timeout = 2;
        this.timeUnit = timeUnit;
    }

    @Override
    public final void terminate() {
        ExecutorService executorService = this.service;
        try {
            Log.isLoggable("FirebaseCrashlytics", 3);
            executorService.shutdown();
            // awaitTermination returns false on timeout, and shutdownNow then interrupts any tasks
            // still running.
            if (!executorService.awaitTermination(this.timeout, this.timeUnit)) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                executorService.shutdownNow();
            }
        } catch (InterruptedException e) {
            Locale locale = Locale.US;
            StringBuilder sb = new StringBuilder("Interrupted while waiting for ");
            sb.append(this.serviceName);
            sb.append(" to shut down. Requesting immediate shutdown.");
            Log.isLoggable("FirebaseCrashlytics", 3);
            // An interrupted wait also forces an immediate shutdown instead of leaving the service
            // draining.
            executorService.shutdownNow();
        }
    }
}
