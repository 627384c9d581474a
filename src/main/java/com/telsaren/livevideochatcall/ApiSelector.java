package com.telsaren.livevideochatcall;

/** Base of RandomSource; its callers use no member of it. */
public abstract class ApiSelector {}
