// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

/** A track that carries no media. */
public class MediaStreamTrack {
    private final String id;
    private final String kind;
    private boolean enabled = true;
    private boolean disposed;

    public MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    /** kind(): "audio" or "video" */
    public String OooO0Oo() {
        return kind;
    }

    public boolean setEnabled(boolean enable) {
        this.enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
    }

    /** stop(): the track ends */
    public void stop() {
        enabled = false;
    }

    /** close(): the track ends and is released */
    public void close() {
        stop();
        dispose();
    }
}
