package com.telsaren.livevideochatcall;

/** An observer of the room's producers. */
public interface RoomObserver {
    void onProducerClosed(String producerId);
}
