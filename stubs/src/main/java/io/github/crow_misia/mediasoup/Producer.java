// Stand-in for the mediasoup client (io.github.crow_misia.mediasoup, native SFU client; not served): only the members the app calls; transports, producers and consumers carry no media.
package io.github.crow_misia.mediasoup;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.webrtc.MediaStreamTrack;

public class Producer {
    public interface Listener {
        void onTransportClose(Producer producer);
    }

    private final String id;
    private boolean closed;
    private boolean paused;
    /** track */
    public MediaStreamTrack OooO0O0;
    /** kind */
    public final Lazy<String> OooO0Oo;
    /** rtpParameters */
    public final Lazy<String> OooO0o0;
    /** appData */
    public final Lazy<String> OooO0o;

    Producer(Listener listener, String id, String kind, String rtpParameters, String appData, MediaStreamTrack track) {
        this.id = id;
        this.OooO0O0 = track;
        this.OooO0Oo = LazyKt.lazyOf(kind);
        this.OooO0o0 = LazyKt.lazyOf(rtpParameters);
        this.OooO0o = LazyKt.lazyOf(appData);
    }

    public String getId() {
        return id;
    }

    /** id */
    public String OooOO0() {
        return id;
    }

    /** paused */
    public boolean OooOO0O() {
        return paused;
    }

    /** resume() */
    public void OooOOO() {
        paused = false;
    }

    /** close() */
    public void OooO0oo() {
        closed = true;
    }

    public void replaceTrack(MediaStreamTrack track) {
        this.OooO0O0 = track;
    }
}
