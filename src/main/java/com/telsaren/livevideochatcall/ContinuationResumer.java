package com.telsaren.livevideochatcall;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * Single-argument callback taking a Throwable. The kind field, fixed by whichever constructor
 * built the instance, selects the behaviour.
 */
public final class ContinuationResumer extends Lambda implements Function1 {
    public final int kind;
    public final Function1 delegate;
    public final Object target;
    public final Object tertiary;

    /**
     * Builds kind 0. Invoking it passes delegate, target and the context to
     * callUndeliveredElement and ignores its Throwable argument.
     */
    public ContinuationResumer(Function1 delegate, Object target, CoroutineContext tertiary) {
        super(1);
        this.kind = 0;
        this.delegate = delegate;
        this.target = target;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) obj;
                Function1 callback4 = this.delegate;
                OnUndeliveredElementKt.callUndeliveredElement(callback4, this.target, (CoroutineContext) this.tertiary);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                // Kind 1 (the data store actor's completion handler) runs the delegate first, then
                // closes the task's channel with th as the cause and takes out the messages still
                // queued; the actor has no handler for undelivered messages, so they are dropped.
                this.delegate.invoke(th);
                MultiRoleTask multiRoleTask = (MultiRoleTask) this.target;
                ChannelImpl channelImpl = (ChannelImpl) multiRoleTask.tertiary;
                channelImpl.close(th);
                while (channelImpl.poll() != null) {
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ContinuationResumer(Function1 taskFactory, MultiRoleTask multiRoleTask) {
        super(1);
        this.kind = 1;
        this.delegate = taskFactory;
        this.target = multiRoleTask;
        this.tertiary = EmptyCoroutineContext.INSTANCE;
    }
}
