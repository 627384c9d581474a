package com.telsaren.livevideochatcall;

/** The state a ValueProvider reports; its callers use no member of it. */
public interface StateHolder {}
