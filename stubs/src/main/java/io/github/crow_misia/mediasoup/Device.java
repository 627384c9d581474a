// Stand-in for the mediasoup client (io.github.crow_misia.mediasoup, native SFU client; not served): only the members the app calls; transports, producers and consumers carry no media.
package io.github.crow_misia.mediasoup;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnectionFactory;

/** Loads the router's RTP capabilities and makes transports that carry no media. */
public class Device {
    public final PeerConnectionFactory factory;
    private String routerRtpCapabilities;
    private boolean loaded;
    /** rtpCapabilities (as JSON text), read after load */
    public final Lazy<String> OooO0OO = LazyKt.lazy(() -> routerRtpCapabilities == null ? "{}" : routerRtpCapabilities);

    public Device(PeerConnectionFactory factory) {
        this.factory = factory;
    }

    /** load(routerRtpCapabilities) */
    public void OooO(String routerRtpCapabilities) throws MediasoupException {
        if (loaded) {
            throw new MediasoupException("already loaded");
        }
        try {
            new JSONObject(routerRtpCapabilities);
        } catch (JSONException e) {
            throw new MediasoupException("invalid routerRtpCapabilities: " + e.getMessage());
        }
        this.routerRtpCapabilities = routerRtpCapabilities;
        this.loaded = true;
    }

    /** loaded */
    public boolean OooO0oo() {
        return loaded;
    }

    /** canProduce(kind) */
    public boolean OooO0OO(String kind) throws MediasoupException {
        if (!loaded) {
            throw new MediasoupException("not loaded");
        }
        return "audio".equals(kind) || "video".equals(kind);
    }

    public SendTransport createSendTransport(SendTransport.Listener listener, String id, String iceParameters,
            String iceCandidates, String dtlsParameters) throws MediasoupException {
        if (!loaded) {
            throw new MediasoupException("not loaded");
        }
        return new SendTransport(listener, id);
    }

    public RecvTransport createRecvTransport(RecvTransport.Listener listener, String id, String iceParameters,
            String iceCandidates, String dtlsParameters) throws MediasoupException {
        if (!loaded) {
            throw new MediasoupException("not loaded");
        }
        return new RecvTransport(listener, id);
    }
}
