/*
 * Single-argument callback whose kind picks one of three behaviours: releasing a lock for a
 * continuation's owner, recording that owner on the lock first and then releasing, or settling a
 * pending future from an outcome. owner and state are cast to the types each kind expects.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.CancellationException;

public final class ResumeHandler extends LambdaBase implements Continuation2 {
  public final int kind;
  public final Object owner;
  public final Object state;

  public ResumeHandler(Object obj, SuspendContext suspendContext, int i) {
    super(1);
    this.kind = i;
    this.owner = obj;
    this.state = suspendContext;
  }

  @Override
  public final Object invoke(Object obj) {
    // kind selects which of the callbacks this instance stands for.
    switch (this.kind) {
      case 0:
        Object doResume = ((OwnedContinuation) this.state).lockOwner;
        ((LockImpl) this.owner).unlock(doResume);
        return Unit.INSTANCE;
      case 1:
        // Unlike kind 0, the lock's owner field is set to lockOwner before unlock is called with
        // it.
        LockImpl.OWNER_UPDATER.set((LockImpl) this.owner, ((OwnedContinuation) this.state).lockOwner);
        ((LockImpl) this.owner).unlock(((OwnedContinuation) this.state).lockOwner);
        return Unit.INSTANCE;
      default:
        // Here obj is the outcome: null means success, a CancellationException means cancelled,
        // and any other Throwable means failure.
        Throwable th = (Throwable) obj;
        CancelState cancellableState = (CancelState) this.owner;
        if (th == null) {
          Object obj2 = ((ObjectSupplier) this.state).getValue();
          // attemptedSetting is set even when the future is null or refuses the value; in all
          // three branches the references are cleared only when the delegate reports success.
          cancellableState.attemptedSetting = true;
          CompleterRef future = cancellableState.future;
          if (future != null && future.delegate.set(obj2)) {
            cancellableState.tag = null;
            cancellableState.future = null;
            cancellableState.cancellationFuture = null;
          }
        } else if (th instanceof CancellationException) {
          cancellableState.attemptedSetting = true;
          CompleterRef future = cancellableState.future;
          if (future != null && future.delegate.cancel(true)) {
            cancellableState.tag = null;
            cancellableState.future = null;
            cancellableState.cancellationFuture = null;
          }
        } else {
          cancellableState.attemptedSetting = true;
          CompleterRef future = cancellableState.future;
          if (future != null && future.delegate.setException(th)) {
            cancellableState.tag = null;
            cancellableState.future = null;
            cancellableState.cancellationFuture = null;
          }
        }
        return Unit.INSTANCE;
    }
  }
}
