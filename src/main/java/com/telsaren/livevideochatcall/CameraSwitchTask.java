package com.telsaren.livevideochatcall;

import org.webrtc.CameraVideoCapturer;

/**
 * Switches the camera capturer to the chosen camera (kind 2) on the session thread; the
 * WebcamSwitchHandler finishes the switch. Without a camera or capturer the switch fails.
 */
public final class CameraSwitchTask implements Runnable {
    public final CallSession2 session;
    public final NamedEntry camera;
    public final CameraFacing facing;
    public final RequestSpan span;
    public final int kind;

    public CameraSwitchTask(CallSession2 session, NamedEntry camera, CameraFacing facing, RequestSpan span, int kind) {
        this.session = session;
        this.camera = camera;
        this.facing = facing;
        this.span = span;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebcamSwitchHandler handler = new WebcamSwitchHandler(session, camera, span);
        CameraVideoCapturer capturer = facing != null ? facing.camCapturer : null;
        if (camera == null || capturer == null) {
            handler.onCameraSwitchError("No camera to switch to");
            return;
        }
        ((CallController) session.controller).setSwitchingWebcam(true);
        capturer.switchCamera(handler, camera.name);
    }
}
