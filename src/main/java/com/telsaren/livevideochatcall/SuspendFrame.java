package com.telsaren.livevideochatcall;

/** A value SuspendContinuation2 keeps across a suspension; its callers use no member of it. */
public interface SuspendFrame {}
