package com.telsaren.livevideochatcall;

/** Type BaseConstraintLayout implements; its callers use no member of it. */
public interface LayoutContract {}
