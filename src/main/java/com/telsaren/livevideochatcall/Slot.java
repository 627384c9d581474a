package com.telsaren.livevideochatcall;

/** Element type ConcurrentGrowableArray.set stores; its callers use no member of it. */
public interface Slot {}
