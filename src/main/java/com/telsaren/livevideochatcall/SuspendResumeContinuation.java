package com.telsaren.livevideochatcall;

/** Continuation of a suspending call of {@link SuspendOwner}. */
public final class SuspendResumeContinuation extends ContinuationBase {
  public final SuspendOwner owner;
  public int label;
  public Object result;

  @Override
  public final Object invokeSuspend(Object o) {
    this.result = o;
    // Sets only the sign bit and keeps the other bits. execute then re-enters with this
    // continuation and no new argument.
    this.label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }

  public SuspendResumeContinuation(SuspendOwner suspendOwner, Continuation2 continuation) {
    super(continuation);
    this.owner = suspendOwner;
  }
}
