// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

/** Holds no texture. */
public class SurfaceTextureHelper {
    public final String name;
    public Object OooO;
    public boolean OooOO0O;
    public boolean OooOO0o;
    public Object OooOOOo;

    private SurfaceTextureHelper(String name) {
        this.name = name;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public void dispose() {
    }

    /** release() */
    public void OooO0OO() {
    }

    /** tryDeliverTextureFrame() */
    public void OooO0oO() {
    }
}
