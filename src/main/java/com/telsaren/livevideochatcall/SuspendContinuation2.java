/*
 * Continuation that holds its owner's suspended state in fields and, when resumed, passes itself
 * back into SuspendSource.resume.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.DisposableHandle;

public final class SuspendContinuation2 extends ContinuationImpl {

    public final SuspendSource owner;

    public int label;

    public Object result;

    public SuspendFrame frame;

    public SuspendTask task;

    public DisposableHandle job;

    public SuspendSource source;

    public Object value;

    public SuspendContinuation2(SuspendSource suspendSource, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, sets the top bit of label, and re-enters owner.resume with this
        // object; the caller receives COROUTINE_SUSPENDED instead of a value.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.resume(null, this);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
