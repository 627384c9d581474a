// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

import android.util.Log;

public class Logging {
    public enum Severity {
        LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE
    }

    /** e(tag, message, error) */
    public static void OooO0OO(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
