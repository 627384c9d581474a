package com.telsaren.livevideochatcall;

/**
 * The room's connection state (0 new, 2 closed/disconnected, 3 joined) with the values the
 * screens observe, and the event dispatchers of participants and media.
 */
public final class RoomSession {
    public int state;
    public final Object stateLiveData = new MeetingLiveData();
    /** the peers store (peer id -> SyncEntry); CallSession2 makes it the controller's peerEmitter */
    public Object participantEvents = new LiveValue(new MultiTypeHandler(20));
    public final Object mediaEvents = new LiveValue(new MultiTypeHandler(0));

    public void setState(int state) {
        this.state = state;
    }

    /** A producer of this room is gone: it leaves the room's store. */
    public void setSessionId(String producerId) {
        CallSession2 session = ListenerRegistry.callSession;
        if (session != null) {
            session.store.removeProducer(producerId);
        }
    }

    public void reset() {
        state = 0;
    }

    public void handleFailure() {
        Logger2.log("room request failed", "ERROR");
    }
}
