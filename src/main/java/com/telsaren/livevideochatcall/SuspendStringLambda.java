/*
 * A suspendable two-argument function that takes a string and a continuation, keeps the string,
 * and finishes with Unit without suspending.
 */
package com.telsaren.livevideochatcall;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendStringLambda extends AbstractLambda implements BinaryOperation {
    public Object L$0;

    @Override
    public final Object apply(Object input, Object completion) {
        // Each call builds a fresh instance through create to hold its own string, then runs it at
        // once with Unit as the resume value.
        return ((SuspendStringLambda) create((String) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SuspendStringLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SuspendStringLambda suspendStringLambda = new SuspendStringLambda(2, completion);
        suspendStringLambda.L$0 = value;
        return suspendStringLambda;
    }

    /**
     * throwOnFailure rethrows if the resume value is a failed Result; with the Unit passed by
     * apply it returns normally.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Whatever string was captured, this always returns Unit.INSTANCE.
        ResultKt.throwOnFailure(result);
        String text = (String) this.L$0;
        return Unit.INSTANCE;
    }
}
