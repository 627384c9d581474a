/*
 * Holds one boolean, fixed at construction and never changed.
 */
package com.telsaren.livevideochatcall;

public final class FlagHolder2 {
  public final boolean enabled;

  public FlagHolder2(boolean z) {
    this.enabled = z;
  }
}
