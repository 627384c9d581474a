/*
 * Callback contract, extending StateObserver, that receives an old state holder and a new state
 * event.
 */
package com.telsaren.livevideochatcall;

public interface StateChangeListener extends StateObserver {
    void onStateChanged(StateHolder2 oldState, StateEvent newState);
}
