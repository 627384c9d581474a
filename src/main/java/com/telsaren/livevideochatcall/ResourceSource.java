package com.telsaren.livevideochatcall;

/** Type of DelegatingHolder.source; its callers use no member of it. */
public interface ResourceSource {}
