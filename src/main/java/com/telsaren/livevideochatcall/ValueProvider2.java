package com.telsaren.livevideochatcall;

/** A provider of a component instance (get). */
public interface ValueProvider2 {
    Object get();
}
