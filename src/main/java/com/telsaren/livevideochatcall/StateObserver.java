package com.telsaren.livevideochatcall;

/**
 * Base type of StateChangeListener; declares no members of its own.
 */
public interface StateObserver {
}
