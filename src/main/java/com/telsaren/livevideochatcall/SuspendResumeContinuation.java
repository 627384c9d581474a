/*
 * Carries the state of a suspended SuspendOwner.execute call and re-enters that call when resumed.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/** Continuation of a suspending call of {@link SuspendOwner}. */
public final class SuspendResumeContinuation extends ContinuationImpl {
  public final SuspendOwner owner;
  public int label;
  public Object result;

  @Override
  public final Object invokeSuspend(Object o) {
    // Stores the resumed value and flags label with its sign bit, then re-enters execute with this
    // continuation as its state.
    this.result = o;
    this.label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }

  public SuspendResumeContinuation(SuspendOwner suspendOwner, Continuation continuation) {
    super(continuation);
    this.owner = suspendOwner;
  }
}
