// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

public interface Loggable {
    /** onLogMessage, in the argument order the app implements */
    void OooO0o0(String message, String tag, Logging.Severity severity);
}
