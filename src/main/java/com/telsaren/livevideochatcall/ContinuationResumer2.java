/*
 * Wraps a caller's continuation as a scoped coroutine: when the coroutine finishes, recoverResult
 * turns its completion state back into a Result and hands it to that continuation. afterCompletion
 * resumes the continuation cancellably through its interceptor, while afterResume resumes it
 * directly on the current thread. getCallerFrame links the wrapped continuation into coroutine
 * stack traces.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class ContinuationResumer2 extends AbstractCoroutine implements CoroutineStackFrame {

    public final Continuation completion;

    public ContinuationResumer2(Continuation suspendContext, CoroutineContext waiter) {
        // The two flags are AbstractCoroutine's initParentJob and active, so the coroutine
        // attaches to the job found in the given context and starts out active.
        super(waiter, true, true);
        this.completion = suspendContext;
    }

    @Override // com.telsaren.livevideochatcall.CoroutineImpl
    public void afterCompletion(Object obj) {
        DispatchedContinuationKt.resumeCancellableWith(CoroutineIntrinsics.intercepted(this.completion), CompletionStateKt.recoverResult(obj, this.completion), null);
    }

    @Override // com.telsaren.livevideochatcall.CoroutineImpl
    public void afterResume(Object obj) {
        this.completion.resumeWith(CompletionStateKt.recoverResult(obj, this.completion));
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Returns null when the wrapped continuation is not a stack frame, which ends the frame
        // chain here.
        Continuation suspendContext = this.completion;
        if (suspendContext instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) suspendContext;
        }
        return null;
    }

    /** No stack-trace element of its own, as kotlinx's scope coroutine. */
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
