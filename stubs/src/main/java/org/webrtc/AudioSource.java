// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

public class AudioSource extends MediaSource {
}
