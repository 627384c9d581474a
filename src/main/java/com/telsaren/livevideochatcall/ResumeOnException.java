/*
 * Links a child job to its parent: invoke passes its argument to resume as a Throwable, and resume
 * reports this handler's job to the parent through childResumed. cancelled forwards the cause to
 * the job's childCancelled and returns its answer.
 */
package com.telsaren.livevideochatcall;

public final class ResumeOnException extends Handler2 implements CancelHandler {
  public final ParentRef parent;

  public ResumeOnException(ParentJob parentJob) {
    this.parent = parentJob;
  }

  @Override
  public final boolean cancelled(Throwable th) {
    return getJob().childCancelled(th);
  }

  @Override
  public final void resume(Throwable th) {
    ParentJob job = getJob();
    ((ParentJob) this.parent).childResumed(job);
  }

  @Override
  public final Object invoke(Object obj) {
    resume((Throwable) obj);
    return UnitValue.INSTANCE;
  }
}
