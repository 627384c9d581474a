package com.telsaren.livevideochatcall;

import java.util.HashMap;

/** The room's producers by id, and the stats handles of the mic, camera and share tracks. */
public final class RoomStore {
    public final HashMap producers = new HashMap();

    public synchronized void removeProducer(String producerId) {
        producers.remove(producerId);
    }

    public void releaseMic() {
    }

    public void releaseVideo() {
    }

    public void releaseScreen() {
    }
}
