// Stand-in for the mediasoup client (io.github.crow_misia.mediasoup, native SFU client; not served): only the members the app calls; transports, producers and consumers carry no media.
package io.github.crow_misia.mediasoup;

public class Transport {
    public interface Listener {
        void onConnect(Transport transport, String dtlsParameters);

        void onConnectionStateChange(Transport transport, String newState);
    }

    private final String id;
    private boolean closed;
    private boolean connected;
    private final Listener listener;

    Transport(Listener listener, String id) {
        this.listener = listener;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** id */
    public String OooO0o0() {
        return id;
    }

    public void restartIce(String iceParameters) {
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /** The first producer or consumer connects the transport, as the native client does. */
    void connectOnce() {
        if (!connected && listener != null) {
            connected = true;
            listener.onConnect(this, "{\"role\":\"auto\",\"fingerprints\":[]}");
            listener.onConnectionStateChange(this, "connected");
        }
    }
}
