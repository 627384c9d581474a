package com.telsaren.livevideochatcall;

public final class CastHelper {

    /**
     * A participant's listeners are EventHandlers; anything else throws ClassCastException.
     */
    public static EventHandler castListener(Object listener) {
        return (EventHandler) listener;
    }
}
