package com.telsaren.livevideochatcall;

import org.json.JSONArray;

/**
 * The room's observable state (the SDK's store): connection state, loading/switching flags,
 * consumer layers and scores, and the values screens observe (liveValue, meetingState).
 */
public final class CallController {
    public int connectionState;
    public boolean loading;
    public boolean switchingWebcam;
    public boolean activeSession;
    public String activeSpeaker;
    // observed values (LiveValue): set by the screens' state holders; null until then
    public Object liveValue;
    public Object meetingState;
    public Object liveState;
    // the room's stores: actions (ResultCallback) are dispatched to them
    public final Object consumerEmitter = new LiveValue(new MultiTypeHandler(0));
    // the peers and the characters: SyncMapHolder stores (peer id -> SyncEntry of consumer ids)
    public final Object peerEmitter = new LiveValue(new MultiTypeHandler(20));
    public final Object characterEmitter = new LiveValue(new MultiTypeHandler(20));
    public final Object eventEmitter = new LiveValue(new MultiTypeHandler(0));
    public final Object viewEvents = new EventLiveData();

    public void setConnectionState(int state) {
        this.connectionState = state;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setSwitchingWebcam(boolean switching) {
        this.switchingWebcam = switching;
    }

    public void setActiveSession(boolean active) {
        this.activeSession = active;
    }

    public void setActiveSpeaker(String peerId) {
        this.activeSpeaker = peerId;
    }

    public void clearState() {
        loading = false;
        switchingWebcam = false;
    }

    public void onRoomClosed() {
        connectionState = 0;
    }

    public void onWebcamChangeFailed() {
        switchingWebcam = false;
    }

    public void handleError() {
        loading = false;
    }

    public void leave() {
        connectionState = 0;
    }

    /** A consumer of a peer closed: it leaves the peer's entry in the peers store. */
    public void removeConsumer(String peerId, String consumerId) {
        SyncMapHolder peers = (SyncMapHolder) ((LiveValue) peerEmitter).getValue();
        SyncEntry entry = peers != null ? peers.entries.get(peerId) : null;
        if (entry != null && entry.consumerIds != null) {
            entry.consumerIds.remove(consumerId);
        }
    }

    public void setConsumerLayers(int spatialLayer, int temporalLayer, String consumerId) {
    }

    public void setConsumerScore(JSONArray score, String consumerId) {
    }

    public void setProducerScore(JSONArray score, String producerId) {
    }

    public void setPeerDisplayName(String displayName, String peerId) {
    }
}
