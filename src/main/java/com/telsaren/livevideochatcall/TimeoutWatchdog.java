/*
 * Thread loop that repeatedly takes the next expired AsyncTimeout from TimeoutQueue under the
 * AsyncTimeout class lock and fires it, until the queue hands back the head marker. An
 * interruption is swallowed and the loop resumes.
 */
package com.telsaren.livevideochatcall;

public final class TimeoutWatchdog extends Thread {
    // Watchdog thread that fires the timeouts queued by AsyncTimeout.
    public TimeoutWatchdog(String name) {
        super(name);
    }

    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    AsyncTimeout timedOut;
                    synchronized (AsyncTimeout.class) {
                        timedOut = TimeoutQueue.next();
                        // Getting the queue head back ends the watchdog.
                        if (timedOut == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                    }
                    // A null result means nothing was due this round; timedOut runs outside the
                    // lock, so the lock is not held while the callback runs.
                    if (timedOut != null) {
                        timedOut.timedOut();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
