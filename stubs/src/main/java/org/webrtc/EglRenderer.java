// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

import android.graphics.Matrix;
import android.os.Handler;

import java.util.ArrayList;

/** Renderer state the app's render-thread runnables work on; no render thread is started. */
public class EglRenderer {
    public final String OooOOO;
    public final Object OooOOOO = new Object();
    public Handler OooOOOo;
    public final ArrayList OooOOo0 = new ArrayList();
    public final Object OooOOo = new Object();
    public long OooOOoo;
    public long OooOo00;
    public EglBase OooOo0;
    public final VideoFrameDrawer OooOo0O = new VideoFrameDrawer();
    public RendererCommon.GlDrawer OooOo0o;
    public boolean OooOo;
    public final Matrix OooOoO0 = new Matrix();
    public final Object OooOoO = new Object();
    public VideoFrame OooOoOO;
    public final Object OooOoo0 = new Object();
    public float OooOoo;
    public boolean OooOooO;
    public final Object OooOooo = new Object();
    public int Oooo00o;
    public long Oooo0O0;
    public long Oooo0OO;
    public final GlTextureFrameBuffer Oooo0o0 = new GlTextureFrameBuffer();
    public final Runnable Oooo0o = new Runnable() {
        @Override
        public void run() {
        }
    };

    public EglRenderer(String name) {
        this.OooOOO = name;
    }

    /** logD(message) */
    public void OooO0O0(String message) {
    }

    /** notifyCallbacks(frame, wasRendered) */
    public void OooO0OO(VideoFrame frame, boolean wasRendered) {
    }
}
