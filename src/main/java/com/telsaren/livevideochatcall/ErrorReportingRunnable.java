/*
 * Runs a task and passes any exception it throws to the holder's delegate as an error. The mode
 * set at construction decides whether the exception is then rethrown, or whether a successful run
 * is reported too.
 */
package com.telsaren.livevideochatcall;

public final class ErrorReportingRunnable implements Runnable {
    // 0: report the error and rethrow it, 1: only report it, other: also report success.
    public final int mode;
    public final ActivityHolder handler;
    public final Runnable task;

    public ErrorReportingRunnable(Runnable runnable, ActivityHolder activityHolder, int i) {
        this.mode = i;
        this.task = runnable;
        this.handler = activityHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    ((OnCompleteListener) this.handler.delegate).onError(e);
                    // The exception is rethrown after reporting, so the thread running this still
                    // sees the failure.
                    throw e;
                }
            case 1:
                try {
                    this.task.run();
                } catch (Exception e2) {
                    ((OnCompleteListener) this.handler.delegate).onError(e2);
                }
                return;
            default:
                // Success is reported only after the task returns, and inside the same try, so an
                // exception thrown by onSuccess also reaches onError.
                try {
                    this.task.run();
                    ((OnCompleteListener) this.handler.delegate).onSuccess(null);
                } catch (Exception e3) {
                    ((OnCompleteListener) this.handler.delegate).onError(e3);
                }
                return;
        }
    }
}
