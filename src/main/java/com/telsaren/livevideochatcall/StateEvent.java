package com.telsaren.livevideochatcall;

/**
 * The event describing the new state in StateChangeListener.onStateChanged; nothing is called on it.
 */
public interface StateEvent {
}
