package com.telsaren.livevideochatcall;

/** Base of AbstractBeanProperty; its callers use no member of it. */
public abstract class AbstractPropertyBase {}
