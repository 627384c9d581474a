package com.telsaren.livevideochatcall;

public final class SuspendContinuation2 extends ContinuationBase {

    public final SuspendSource owner;

    public int label;

    public Object result;

    public SuspendFrame frame;

    public SuspendTask task;

    public JobHandle job;

    public SuspendSource source;

    public Object value;

    public SuspendContinuation2(SuspendSource suspendSource, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption; the resumed function clears it and
        // continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        this.owner.resume(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
