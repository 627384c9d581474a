/*
 * A continuation frame whose state, collector, result and label fields record a suspended call's
 * progress. On resumption it stores the incoming result and re-enters CoroutineSuspender.suspendOn
 * with itself.
 */
package com.telsaren.livevideochatcall;

public final class SuspendContinuation3 extends ContinuationBase {
    public CallState state;
    public CallCollector collector;
    public Object result;
    public int label;

    public SuspendContinuation3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;

        return CoroutineSuspender.suspendOn(null, this);
    }
}
