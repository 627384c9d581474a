package com.telsaren.livevideochatcall;

public final class SuspendStringLambda extends AbstractLambda implements BinaryOperation {
    public Object L$0;

    @Override
    public final Object apply(Object input, Object completion) {
        // Each call builds a fresh instance holding the input, so separate calls never share L$0.
        return ((SuspendStringLambda) create((String) input, (Continuation2) completion)).invokeSuspend(gc.OooO00o);
    }

    public SuspendStringLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        SuspendStringLambda suspendStringLambda = new SuspendStringLambda(2, completion);
        suspendStringLambda.L$0 = value;
        return suspendStringLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Whatever string was captured, this always returns gc.OooO00o.
        ResultChecker.throwOnFailure(result);
        String text = (String) this.L$0;
        return gc.OooO00o;
    }
}
