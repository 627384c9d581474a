package com.telsaren.livevideochatcall;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The referenced value is the subscription handle, or DISPOSED once terminated.
 */
public final class CallbackObserver extends AtomicReference implements Closeable2, ProtoMarker2 {
    public final Callback2 onErrorConsumer;
    public final Callback2 onNextConsumer;
    public final Callback2 onSubscribeConsumer;

    public CallbackObserver(Callback2 callback2, Callback2 callback22) {
        ForwardingMessageBuilder forwardingMessageBuilder = CoroutineIntrinsics.DEFAULT_CONSUMER;
        this.onNextConsumer = callback2;
        this.onErrorConsumer = callback22;
        this.onSubscribeConsumer = forwardingMessageBuilder;
    }

    @Override
    public final void dispose() {
        Disposables.dispose(this);
    }

    @Override
    public final void onSubscribe(SubscriptionHandle handle) {
        // Sets the handle only if none is set yet. It retries if the slot reads null again after a
        // failed swap.
        while (!compareAndSet(null, handle)) {
            if (get() == null) {
                continue;
            }
            // Already set: drop the new handle and report unless this observer was disposed.
            Disposables.dispose(handle);
            if (get() != Disposables.DISPOSED) {
                CoroutineSuspender.onError(new ClosedChannelException("Disposable already set!"));
            }
            return;
        }
        try {
            // If the subscribe callback throws, the handle is disposed and the error goes to
            // onError.
            this.onSubscribeConsumer.accept(this);
        } catch (Throwable th) {
            LineSink.throwIfFatal(th);
            Disposables.dispose(handle);
            onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Values arriving after disposal are dropped.
        if (get() != Disposables.DISPOSED) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable th) {
                LineSink.throwIfFatal(th);
                ((Closeable2) get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (get() != Disposables.DISPOSED) {
            // Marked disposed before the callback runs, so a later onError is not delivered twice.
            lazySet(Disposables.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
                return;
            } catch (Throwable th2) {
                LineSink.throwIfFatal(th2);
                // If the error callback throws too, both errors are reported together.
                CoroutineSuspender.onError(new CompositeException((List) Arrays.asList(th, th2)));
                return;
            }
        }
        // Errors after termination are still reported globally, not swallowed.
        CoroutineSuspender.onError(th);
    }
}
