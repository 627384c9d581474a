/*
 * Adapts two consumers into an RxJava Observer that is also its own Disposable. The atomic
 * reference holds the upstream handle, or the DISPOSED marker once the observer ends. onSubscribe
 * stores the handle once, onNext forwards items until disposal, and onError and onComplete swap in
 * the marker so later signals are ignored or sent to the RxJavaPlugins error hook.
 */
package com.telsaren.livevideochatcall;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements Observer, Disposable {
    public final Consumer onErrorConsumer;
    public final Consumer onNextConsumer;
    public final Consumer onSubscribeConsumer;

    public CallbackObserver(Consumer callback2, Consumer callback22) {
        // The subscribe hook is a no-op, so onSubscribe only stores the handle.
        Consumer forwardingMessageBuilder = Functions.emptyConsumer();
        this.onNextConsumer = callback2;
        this.onErrorConsumer = callback22;
        this.onSubscribeConsumer = forwardingMessageBuilder;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onSubscribe(Disposable handle) {
        // Stores the handle only into an empty slot; a failed swap retries only when the slot
        // reads null again.
        while (!compareAndSet(null, handle)) {
            if (get() == null) {
                continue;
            }
            // Already set: drop the new handle and report unless this observer was disposed.
            handle.dispose();
            if (get() != DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            }
            return;
        }
        try {
            // If the hook throws, the new handle is disposed and the error is delivered through
            // onError.
            this.onSubscribeConsumer.accept(this);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            handle.dispose();
            onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (get() != DisposableHelper.DISPOSED) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                ((Disposable) get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (get() != DisposableHelper.DISPOSED) {
            // Marked before the consumer runs, so any later signal, including one raised from
            // inside it, counts as after disposal.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
                return;
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                RxJavaPlugins.onError(new CompositeException((List) Arrays.asList(th, th2)));
                return;
            }
        }
        // Errors arriving after disposal reach the global hook instead of being dropped.
        RxJavaPlugins.onError(th);
    }

    /** Subscribed with onNext and onError only, so completion just marks this observer disposed. */
    @Override
    public final void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
