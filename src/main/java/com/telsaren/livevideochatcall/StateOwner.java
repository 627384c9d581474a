package com.telsaren.livevideochatcall;

/** Type of PendingState.owner; its callers use no member of it. */
public interface StateOwner {}
