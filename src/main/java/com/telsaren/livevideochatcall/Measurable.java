package com.telsaren.livevideochatcall;

/** Type TextSizer implements; its callers use no member of it. */
public interface Measurable {}
