package com.telsaren.livevideochatcall;

/**
 * The previous state StateChangeListener.onStateChanged receives; nothing is called on it.
 */
public interface StateHolder2 {
}
