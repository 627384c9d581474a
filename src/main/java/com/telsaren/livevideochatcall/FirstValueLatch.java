/*
 * Blocks a waiting thread until an RxJava source signals, keeping the first value or an error.
 * With a count of 1, the first onNext, onError or onComplete releases await, and later countDown
 * calls do nothing.
 */
package com.telsaren.livevideochatcall;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public final class FirstValueLatch extends CountDownLatch implements Observer, Disposable {
    public Object value;
    public Throwable error;
    public Disposable s;
    public volatile boolean cancelled;

    public FirstValueLatch(int count) {
        super(count);
    }

    @Override
    public final void dispose() {
        cancelled = true;
        Disposable d = s;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final void onSubscribe(Disposable s) {
        this.s = s;
        // Handles dispose having been called before the subscription arrived.
        if (cancelled) {
            s.dispose();
        }
    }

    @Override
    public final void onNext(Object t) {
        if (value == null) {
            value = t;
            // Only the first value is kept, and the upstream is disposed right after it.
            s.dispose();
            countDown();
        }
    }

    @Override
    public final void onError(Throwable t) {
        // An error after a kept value is ignored, so callers see a value or an error, not both.
        if (value == null) {
            error = t;
        }
        countDown();
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }
}
