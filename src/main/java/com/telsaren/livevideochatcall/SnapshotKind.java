package com.telsaren.livevideochatcall;

/** Type of ResultSnapshot.type; its callers use no member of it. */
public interface SnapshotKind {}
