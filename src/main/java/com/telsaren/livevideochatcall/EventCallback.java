/*
 * Single-method callback that is handed a SessionCallback to act on.
 */
package com.telsaren.livevideochatcall;

public interface EventCallback {
    void handle(SessionCallback sessionCallback);
}
