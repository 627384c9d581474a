package com.telsaren.livevideochatcall;

/** Type FragmentHolder implements; its callers use no member of it. */
public interface FragmentProvider {}
