/*
 * Runs a callable that yields a LottieResult and passes the outcome to handler when done; handler
 * must be set before the task completes.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class LottieFutureTask extends FutureTask<LottieResult> {
    public ResultHandler2 handler;

    public LottieFutureTask(Callable<LottieResult> callable) {
        super(callable);
    }

    @Override
    public final void done() {
        try {
            // A cancelled task passes nothing to handler.
            if (!isCancelled()) {
                try {
                    this.handler.setResult(get());
                } catch (InterruptedException | ExecutionException e) {
                    // An interrupted or failed computation is passed on as a LottieResult that
                    // wraps the exception.
                    this.handler.setResult(new LottieResult(e));
                }
            }
        } finally {
            // Clearing handler in finally releases it even when the task is cancelled or setResult
            // throws.
            this.handler = null;
        }
    }
}
