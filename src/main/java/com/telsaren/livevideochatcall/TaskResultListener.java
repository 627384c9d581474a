/*
 * Completes a TaskCompletionSource with the result's value when its status is 3, 4 or 5, and
 * reports whether it did; it handles no errors.
 */
package com.telsaren.livevideochatcall;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements Callback2 {
    public final TaskCompletionSource taskCompletionSource;

    public TaskResultListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean handleResult(Result result) {
        int i = result.status;
        // Any other status returns false and leaves the task incomplete.
        if (i != 3 && i != 4 && i != 5) {
            return false;
        }
        // trySetResult returns false rather than throwing when the task is already complete.
        this.taskCompletionSource.trySetResult(result.value);
        return true;
    }

    @Override
    public final boolean handleError(Exception exc) {
        return false;
    }
}
