package com.telsaren.livevideochatcall;

public interface SuspendFunction {
    /**
     * Takes one argument plus the continuation that receives the result.
     */
    Object invoke(Object value, Continuation2 completion);
}
