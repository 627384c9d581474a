// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

public class GlUtil {
    public static class GlOutOfMemoryException extends RuntimeException {
        public GlOutOfMemoryException(String message) {
            super(message);
        }
    }
}
