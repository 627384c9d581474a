/*
 * Weak reference that matches other such references by referent identity and keeps the referent's
 * identity hash, so it can serve as a hash map key.
 */
package com.telsaren.livevideochatcall;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Refers to the referent using an identity comparison. */
public final class IdentityWeakReference extends WeakReference {
  public final int hash;

  public IdentityWeakReference(Object key, ReferenceQueue queue) {
    super(key, queue);
    // Computed once here, so the hash stays the same after the referent is collected and get()
    // returns null.
    hash = System.identityHashCode(key);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof IdentityWeakReference) {
      return ((IdentityWeakReference) obj).get() == get();
    }
    return obj.equals(this);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
     return String.valueOf((Object) get());
  }
}
