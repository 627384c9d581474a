/*
 * Holds the suspended state of SuspendFunctionHost.execute, namely a saved local, a pending call
 * and a resume label.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendFunctionHost owner;
    public Object savedLocal;
    public Marker8 pendingCall;
    public int resumeLabel;
    public Object resumeResult;

    public SuspendContinuation(SuspendFunctionHost owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Setting the sign bit marks the label as a resumption rather than a fresh call into
        // execute.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
