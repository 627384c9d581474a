/*
 * Executor that runs tasks by posting them to an Android Handler, choosing the behaviour by kind.
 * Kind 0 posts to a given Handler and rejects the task when the post fails. Kind 1 posts and
 * ignores the result, and any other kind reads the Handler from a HandlerHolder. The no-argument
 * constructor builds kind 1 on the main looper.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object builder;

    public MainThreadExecutor(Object obj, int i) {
        this.kind = i;
        this.builder = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Objects.requireNonNull(runnable);
                Handler handler = (Handler) this.builder;
                // Handler.post returns false when its looper is exiting, which surfaces here as a
                // RejectedExecutionException.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            }
            case 1: {
                ((Handler) this.builder).post(runnable);
                return;
            }
            default: {
                ((Handler) ((HandlerHolder) this.builder).handler).post(runnable);
                return;
            }
        }
    }

    public MainThreadExecutor() {
        this.kind = 1;
        this.builder = new Handler(Looper.getMainLooper());
    }
}
