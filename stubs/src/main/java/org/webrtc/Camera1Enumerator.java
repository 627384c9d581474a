// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

/** Two cameras: "1" faces the front, "0" the back. */
public class Camera1Enumerator {
    public Camera1Enumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        return new String[]{"1", "0"};
    }

    /** isFrontFacing(deviceName) */
    public boolean OooO0OO(String deviceName) {
        return "1".equals(deviceName);
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Camera1Capturer(deviceName);
    }
}
