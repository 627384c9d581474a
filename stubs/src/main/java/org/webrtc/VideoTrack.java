// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(String id) {
        super(id, "video");
    }

    /** dispose() */
    public void OooO0OO() {
        dispose();
    }
}
