package com.telsaren.livevideochatcall;

/** Base of SharedBaseState; its callers use no member of it. */
public abstract class SharedBase {}
