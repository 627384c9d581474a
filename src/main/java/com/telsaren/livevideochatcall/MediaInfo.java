package com.telsaren.livevideochatcall;

import org.webrtc.MediaSource;
import org.webrtc.MediaStreamTrack;

/**
 * A custom media track for the meeting (a camera or mic track with its source): encoder preset,
 * facing, mic profile, multiStream. CustomMediaTrack is the same track under the name other
 * callers give it.
 */
public class MediaInfo {
    public final MediaStreamTrack track;
    public final MediaSource source;
    public final String kind;
    public final String label;
    public final String profile;
    public final CameraFacing facing;
    public final boolean multiStream;

    public MediaInfo(MediaStreamTrack track, MediaSource source, String kind, String label, String profile,
            CameraFacing facing, boolean multiStream) {
        this.track = track;
        this.source = source;
        this.kind = kind;
        this.label = label;
        this.profile = profile;
        this.facing = facing;
        this.multiStream = multiStream;
    }
}
