// Stand-in for the mediasoup client (io.github.crow_misia.mediasoup, native SFU client; not served): only the members the app calls; transports, producers and consumers carry no media.
package io.github.crow_misia.mediasoup;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.webrtc.MediaStreamTrack;

public class Consumer {
    public interface Listener {
        void onTransportClose(Consumer consumer);
    }

    private final String id;
    public final String producerId;
    private boolean closed;
    private boolean paused;
    /** kind */
    public final Lazy<String> OooO0OO;
    /** track */
    public final Lazy<MediaStreamTrack> OooO0Oo;
    /** appData */
    public final Lazy<String> OooO0o0;

    Consumer(Listener listener, String id, String producerId, String kind, String rtpParameters, String appData,
            MediaStreamTrack track) {
        this.id = id;
        this.producerId = producerId;
        this.OooO0OO = LazyKt.lazyOf(kind);
        this.OooO0Oo = LazyKt.lazyOf(track);
        this.OooO0o0 = LazyKt.lazyOf(appData);
    }

    /** id */
    public String OooOO0o() {
        return id;
    }

    /** close() */
    public void OooOO0() {
        closed = true;
    }

    /** closed */
    public boolean OooOO0O() {
        return closed;
    }

    /** stats (JSON array text); a consumer without media has none */
    public String OooOOO() {
        return "[]";
    }

    /** pause() */
    public void OooOOOO() {
        paused = true;
    }

    /** resume() */
    public void OooOOOo() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
