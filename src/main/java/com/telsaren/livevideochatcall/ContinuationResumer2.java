package com.telsaren.livevideochatcall;

/**
 * Forwards a result to completion, always passing through the intercepted dispatcher in
 * invokeSuspend.
 */
public class ContinuationResumer2 extends CoroutineImpl implements Continuation3 {

    public final SuspendContext completion;

    public ContinuationResumer2(SuspendContext suspendContext, Waiter waiter) {
        super(waiter, true);
        this.completion = suspendContext;
    }

    @Override // com.telsaren.livevideochatcall.CoroutineImpl
    public void invokeSuspend(Object obj) {
        CoroutineStarter.resumeCancellable(CoroutineIntrinsics.intercepted(this.completion), ViewBinder.toResult(obj), null);
    }

    @Override // com.telsaren.livevideochatcall.CoroutineImpl
    public void resumeCompletion(Object obj) {
        this.completion.resumeWith(ViewBinder.toResult(obj));
    }

    @Override
    public final boolean isIntercepted() {
        return true;
    }

    /**
     * Null when completion is not a Continuation3, which ends the caller-frame chain.
     */
    @Override
    public final Continuation3 getCallerFrame() {
        SuspendContext suspendContext = this.completion;
        if (suspendContext instanceof Continuation3) {
            return (Continuation3) suspendContext;
        }
        return null;
    }
}
