// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

import android.graphics.Matrix;

public class VideoFrameDrawer {
    /** drawFrame(frame, drawer, additionalRenderMatrix, viewportWidth, viewportHeight) */
    public void OooO00o(VideoFrame frame, RendererCommon.GlDrawer drawer, Matrix additionalRenderMatrix, int viewportWidth, int viewportHeight) {
    }

    /** release() */
    public void OooO0OO() {
    }
}
