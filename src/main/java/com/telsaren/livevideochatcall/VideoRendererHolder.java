/*
 * Holds a WebRTC renderer with its track and events, and release tears down its EglRenderer.
 * release does nothing unless initialized is set. It posts two cleanup tasks to the render
 * handler, waits on a latch, frees any held frame under a second lock, and clears the flag.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import org.webrtc.EglRenderer;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

/**
 * Holds a SurfaceViewRenderer together with its video track and renderer events,
 * and tracks whether the renderer is initialized.
 */
public final class VideoRendererHolder {
    public SurfaceViewRenderer renderer;
    public VideoTrack videoTrack;
    public boolean initialized;
    public RendererCommon.RendererEvents rendererEvents;

    /**
     * Releases the underlying renderer.
     */
    public final void release() {
        if (initialized) {
            EglRenderer eglRenderer = renderer.OooOOOo;
            eglRenderer.OooO0O0("Releasing.");
            CountDownLatch cleanupLatch = new CountDownLatch(1);
            releaseRenderer:
            {
                synchronized (eglRenderer.OooOOOO) {
                    Handler handler = eglRenderer.OooOOOo;
                    // A null handler means the EglRenderer was already released; the block exits
                    // early, but initialized is still cleared below.
                    if (handler == null) {
                        eglRenderer.OooO0O0("Already released");
                        break releaseRenderer;
                    }
                    // schedule cleanup on the render thread, then wait for it below
                    handler.removeCallbacks(eglRenderer.Oooo0o);
                    // Cleanup is posted to the front of the queue with the latch, and a second
                    // task gets the looper. Clearing the handler inside the lock makes later
                    // releases take the already-released path.
                    eglRenderer.OooOOOo.postAtFrontOfQueue(new DispatchRunnable(11, eglRenderer, cleanupLatch));
                    Looper looper = eglRenderer.OooOOOo.getLooper();
                    eglRenderer.OooOOOo.post(new DispatchRunnable(12, eglRenderer, looper));
                    eglRenderer.OooOOOo = null;
                }
                ThreadUtils.OooO00o(cleanupLatch);
                synchronized (eglRenderer.OooOoO) {
                    VideoFrame frame = eglRenderer.OooOoOO;
                    // Any frame still held is released and its field cleared, both under that
                    // frame lock.
                    if (frame != null) {
                        frame.release();
                        eglRenderer.OooOoOO = null;
                    }
                }
                eglRenderer.OooO0O0("Releasing done.");
            }
            initialized = false;
        }
    }
}
