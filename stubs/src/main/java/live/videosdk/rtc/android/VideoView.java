// Stand-in for the VideoSDK Android SDK class the app still imports (live.videosdk.rtc.android; not served).
package live.videosdk.rtc.android;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/** A video view that renders nothing; it only remembers the track it shows. */
public class VideoView extends SurfaceViewRenderer {
    private VideoTrack track;
    private boolean initialized;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addTrack(track) */
    public void OooO0o(VideoTrack videoTrack) {
        if (track != null) {
            OooO0oo();
        }
        initialized = true;
        track = videoTrack;
    }

    /** removeTrack() */
    public void OooO0oo() {
        track = null;
    }

    /** releaseSurfaceViewRenderer() */
    public void OooO0oO() {
        initialized = false;
    }

    /** clearImage() */
    public void OooO0OO() {
    }
}
