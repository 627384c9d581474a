// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

import android.content.Context;

/** Opens no camera: starting reports a started capturer, no frames follow. */
public class Camera1Capturer implements CameraVideoCapturer {
    public final String cameraName;
    private CapturerObserver observer;
    private boolean capturing;

    public Camera1Capturer(String cameraName) {
        this.cameraName = cameraName;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturing = true;
        if (observer != null) {
            observer.onCapturerStarted(true);
        }
    }

    /** startCapture(width, height, framerate) */
    public void OooO0Oo(int width, int height, int framerate) {
        startCapture(width, height, framerate);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if (capturing && observer != null) {
            observer.onCapturerStopped();
        }
        capturing = false;
    }

    @Override
    public void dispose() {
    }

    /** dispose() */
    public void OooO00o() {
        dispose();
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone();
        }
    }
}
