package com.telsaren.livevideochatcall;

/** Marker type of ModelFactory; it adds no members. */
public interface FactoryProvider {
}
