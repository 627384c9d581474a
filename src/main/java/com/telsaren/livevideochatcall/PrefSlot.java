package com.telsaren.livevideochatcall;

/** Element type of SlotArray.slots; its callers use no member of it. */
public interface PrefSlot {}
