// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

/** EGL context holder; no GL context is made. */
public class EglBase {
    /** the lock held while GL programs are changed */
    public static final Object OooO00o = new Object();
    /** plain config attributes */
    public static final int[] OooO0O0 = new int[0];

    public interface Context {
    }

    private final Context context = new Context() {
    };

    /** create(sharedContext, configAttributes) */
    public static EglBase OooOO0(Context sharedContext, int[] configAttributes) {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    /** surface width */
    public int OooO00o() {
        return 0;
    }

    /** surface height */
    public int OooO() {
        return 0;
    }

    /** swapBuffers(presentationTimeNs) */
    public void OooOO0O(long presentationTimeNs) {
    }

    /** swapBuffers() */
    public void OooO0o0() {
    }

    /** detachCurrent() */
    public void OooO0oo() {
    }

    /** releaseSurface() */
    public void OooOO0o() {
    }

    /** hasSurface(): there is never a surface */
    public boolean OooOOO0() {
        return false;
    }

    public void release() {
    }
}
