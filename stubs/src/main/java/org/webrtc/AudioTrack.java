// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, "audio");
    }
}
