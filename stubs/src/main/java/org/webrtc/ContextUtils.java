// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

import android.content.Context;

public class ContextUtils {
    public static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context;
    }
}
