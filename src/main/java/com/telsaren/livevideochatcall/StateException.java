package com.telsaren.livevideochatcall;

/** Exception carrying only a message; base of StateFailure. */
public class StateException extends RuntimeException {
    public StateException(String message) {
        super(message);
    }
}
