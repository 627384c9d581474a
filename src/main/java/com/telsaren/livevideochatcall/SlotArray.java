/*
 * Holds a fixed-size array of PrefSlot entries, its length taken once from
 * EventLogger.copyOfSequence(10).
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;

public final class SlotArray implements Serializable {
  public final PrefSlot[] slots = new PrefSlot[slotCount];
  public static final int slotCount;

  static {
    slotCount = EventLogger.copyOfSequence(10).length;
  }
}
