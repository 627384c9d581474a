package com.telsaren.livevideochatcall;

/**
 * The handler Dispatcher2.dispatch receives; nothing is called on it.
 */
public interface TransitionStartHandler {
}
