package com.telsaren.livevideochatcall;

/** Type NoOpCallback implements; its callers use no member of it. */
public interface Callback3 {}
