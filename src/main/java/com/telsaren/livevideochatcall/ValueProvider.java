/*
 * Declares access to a state holder, a readiness flag, a score and an apply call that takes a
 * Continuation.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;


public interface ValueProvider {

    public abstract StateHolder getState();

    public abstract Boolean isReady();

    public abstract Object apply(Continuation reqs);

    public abstract Double getScore();
}
