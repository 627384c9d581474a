// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

public class VideoFrame {
    public final long timestampNs;
    private final int width;
    private final int height;

    public VideoFrame(int width, int height, long timestampNs) {
        this.width = width;
        this.height = height;
        this.timestampNs = timestampNs;
    }

    /** getRotatedWidth() */
    public int OooO0Oo() {
        return width;
    }

    /** getRotatedHeight() */
    public int OooO0OO() {
        return height;
    }

    public void release() {
    }

    public interface I420Buffer {
        void release();
    }
}
