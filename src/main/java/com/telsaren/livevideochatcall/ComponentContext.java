package com.telsaren.livevideochatcall;

/** Parent context type of ComponentFactory2.create; its callers use no member of it. */
public interface ComponentContext {}
