/*
 * Implements a Play services task continuation that copies a finished task's outcome onto a
 * TaskCompletionSource, so that a second task mirrors the first.
 */
package com.telsaren.livevideochatcall;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Task continuation, by kind: 2 forwards the finished task's result or exception to source.
 */
public final class TaskSourceCallback implements Continuation {

    public final int kind;
    public final TaskCompletionSource source;

    public TaskSourceCallback(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object then(Task task) {
        // Kind 2 and every other kind take the same path.
        switch (kind) {
            case 2:
            default:
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
                return null;
        }
    }
}
