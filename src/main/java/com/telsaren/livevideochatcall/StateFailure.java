/*
 * StateException subtype that carries only a message.
 */
package com.telsaren.livevideochatcall;

public final class StateFailure extends StateException {
    public StateFailure(String message) {
        super(message);
    }
}
