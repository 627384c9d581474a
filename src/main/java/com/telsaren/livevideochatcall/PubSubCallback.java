/*
 * Single-method callback that is handed a PubSubMessage.
 */
package com.telsaren.livevideochatcall;

public interface PubSubCallback {
    void onMessage(PubSubMessage message);
}
