package com.telsaren.livevideochatcall;

/** A peer event, dispatched to a room store: 2 the peer left the peers, 3 it left the characters. */
public final class PeerTaskDispatcher implements ResultCallback {
    public final String peerId;
    public final int kind;

    public PeerTaskDispatcher(String peerId, int kind) {
        this.peerId = peerId;
        this.kind = kind;
    }

    @Override
    public void onResult(Object state) {
        ((SyncMapHolder) state).entries.remove(peerId);
    }
}
