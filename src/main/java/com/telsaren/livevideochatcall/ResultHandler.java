package com.telsaren.livevideochatcall;

/**
 * Receives one asynchronous result (a token, a room id, a parsed response). Implementations cast
 * the value to what their role expects.
 */
public interface ResultHandler {
    void handleResult(Object value);
}
