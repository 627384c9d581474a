// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

/** A video source that receives no frames. */
public class VideoSource extends MediaSource {
    public final boolean isScreencast;
    /** capturerObserver */
    public final CapturerObserver OooO0oO = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
        }
    };

    public VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return OooO0oO;
    }

    /** dispose() */
    public void OooO0O0() {
        dispose();
    }
}
