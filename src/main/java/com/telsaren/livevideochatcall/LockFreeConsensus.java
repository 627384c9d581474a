/*
 * Decides once per instance with a compare-and-set on _consensus. A caller that finds it UNDECIDED
 * builds a Proposal and tries to install it. Every caller, whether its proposal won or not, passes
 * the settled value to onDecided and returns it.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Settles on a single decision per instance; callers that lose the race get the first decision
public abstract class LockFreeConsensus extends ValueTransform {
  public static final AtomicReferenceFieldUpdater UPDATER =
      AtomicReferenceFieldUpdater.newUpdater(
          LockFreeConsensus.class, Object.class, "_consensus");
  private volatile Object _consensus = BaseRecord.UNDECIDED;

  public abstract void onDecided(Object obj, Object obj2);

  public abstract Proposal createProposal(Object obj);

  @Override // com.telsaren.livevideochatcall.ValueTransform
  public final Object transform(Object obj) {
    Object obj2 = BaseRecord.UNDECIDED;
    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
    Object obj3 = atomicReferenceFieldUpdater.get(this);
    if (obj3 == obj2) {
      Proposal proposalCreateProposal = createProposal(obj);

      // The field is read again after createProposal because another thread may have decided
      // meanwhile; a losing proposal is dropped.
      obj3 = atomicReferenceFieldUpdater.get(this);
      if (obj3 == obj2) {
        do {
          if (atomicReferenceFieldUpdater.compareAndSet(this, obj2, proposalCreateProposal)) {
            obj3 = proposalCreateProposal;
            onDecided(obj, obj3);
            return obj3;
          }
        } while (atomicReferenceFieldUpdater.get(this) == obj2);
        obj3 = atomicReferenceFieldUpdater.get(this);
      }
    }
    onDecided(obj, obj3);
    return obj3;
  }
}
