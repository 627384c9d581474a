package com.telsaren.livevideochatcall;

/**
 * The arguments Dispatcher2.dispatch receives; nothing is called on it.
 */
public interface TransitionArgs {
}
