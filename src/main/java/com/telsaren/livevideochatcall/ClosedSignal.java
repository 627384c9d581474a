/*
 * A failure marker for a closed state that carries an optional cause. Equality and hash depend
 * only on the cause, so two signals whose causes are equal, or both null, are equal.
 */
package com.telsaren.livevideochatcall;

public final class ClosedSignal extends FailureSignal {
  public final Throwable cause;

  public ClosedSignal(Throwable th) {
    this.cause = th;
  }

  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof ClosedSignal) && NullChecks.areEqual(this.cause, ((ClosedSignal) obj).cause);
  }

  @Override
  public final int hashCode() {
    Throwable th = this.cause;
    if (th != null) {
      // A null cause hashes to 0, which agrees with equals treating two null causes as equal.
      return th.hashCode();
    }
    return 0;
  }

  @Override
  public final String toString() {
    return "Closed(" + this.cause + ')';
  }
}
