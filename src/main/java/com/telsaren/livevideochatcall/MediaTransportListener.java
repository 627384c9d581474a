/*
 * Listens for mediasoup producer and consumer transport closes on behalf of a CallSession2, and
 * fills the JSON request for producing its microphone track. For producers, mode picks which
 * session producer to drop: 0 for the camera, 1 for the screen share, anything else for the
 * microphone. Each drop removes the producer from the room store, tells every registered
 * RoomObserver, then clears the session field. A consumer close removes that consumer from the
 * session's concurrent map.
 */
package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class MediaTransportListener implements Producer.Listener, Consumer.Listener, JsonFiller {
    public final int mode;
    public final CallSession2 client;

    @Override
    public void onTransportClose(Producer producer) {
        switch (mode) {
            case 0:
                {
                    CallSession2 roomClient = client;
                    ErrorReporter.logEvent();
                    Producer camProducer = roomClient.camProducer;
                    // A null field means this producer was already cleared, so a repeated close
                    // does nothing.
                    if (camProducer != null) {
                        ((RoomStore) roomClient.store).removeProducer(camProducer.OooOO0());
                        for (RoomObserver observer : (ArrayList<RoomObserver>) RoomEvents.observers) {
                            // Observers are told before the field is nulled, because the loop
                            // reads the id again from roomClient.camProducer on each pass.
                            observer.onProducerClosed(roomClient.camProducer.OooOO0());
                        }
                        roomClient.camProducer = null;
                    }
                    return;
                }
            case 1:
                {
                    CallSession2 roomClient = client;
                    ErrorReporter.logEvent();
                    Producer shareProducer = roomClient.shareProducer;
                    // Same sequence as the camera branch, applied to the screen-share producer.
                    if (shareProducer != null) {
                        ((RoomStore) roomClient.store).removeProducer(shareProducer.OooOO0());
                        for (RoomObserver observer : (ArrayList<RoomObserver>) RoomEvents.observers) {
                            observer.onProducerClosed(roomClient.shareProducer.OooOO0());
                        }
                        roomClient.shareProducer = null;
                    }
                    return;
                }
            default:
                {
                    CallSession2 roomClient = client;
                    ErrorReporter.logEvent();
                    Producer micProducer = roomClient.micProducer;
                    // Same sequence again for the microphone, which is also the choice for any
                    // mode other than 0 or 1.
                    if (micProducer != null) {
                        ((RoomStore) roomClient.store).removeProducer(micProducer.OooOO0());
                        for (RoomObserver observer : (ArrayList<RoomObserver>) RoomEvents.observers) {
                            observer.onProducerClosed(roomClient.micProducer.OooOO0());
                        }
                        roomClient.micProducer = null;
                    }
                    return;
                }
        }
    }

    @Override
    public void onTransportClose(Consumer consumer) {
        ((ConcurrentHashMap) client.consumers).remove(consumer.OooOO0o());
        ErrorReporter.logCleanup();
    }

    /**
     * mode only affects onTransportClose(Producer). The consumer close and fill ignore it.
     */
    public MediaTransportListener(CallSession2 roomClient, int i) {
        mode = i;
        client = roomClient;
    }

    // Fills the produce request for the microphone track.
    @Override
    public void fill(JSONObject object) {
        CallSession2 roomClient = client;
        // sendTransport must already exist, or this throws NullPointerException.
        JsonUtils.put(object, "transportId", roomClient.sendTransport.OooO0o0());
        JsonUtils.put(object, "kind", "audio");
        // The producer's RTP parameters and app data are held as JSON strings and parsed back into
        // objects here, so micProducer must be set before fill is called.
        JsonUtils.put(object, "rtpParameters", JsonUtils.parse((String) roomClient.micProducer.OooO0o0.getValue()));
        JsonUtils.put(object, "appData", JsonUtils.parse((String) roomClient.micProducer.OooO0o.getValue()));
    }
}
