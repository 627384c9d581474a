package com.telsaren.livevideochatcall;

/**
 * A consumer event, dispatched to the room's consumer store: kind 1 paused, 3 resumed; the
 * originator is "local" or "remote".
 */
public final class ConsumerTaskDispatcher implements ResultCallback {
    public final String consumerId;
    public final String originator;
    public final int kind;

    public ConsumerTaskDispatcher(String consumerId, String originator, int kind) {
        this.consumerId = consumerId;
        this.originator = originator;
        this.kind = kind;
    }

    @Override
    public void onResult(Object state) {
        Logger2.log("consumer " + consumerId + (kind == 1 ? " paused" : " resumed") + " by " + originator, "INFO");
    }
}
