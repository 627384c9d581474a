package com.telsaren.livevideochatcall;

/** Supertype of ObjectSupplier; its callers use no member of it. */
public interface ValueHolder {}
