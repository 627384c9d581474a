package com.telsaren.livevideochatcall;

import org.webrtc.MediaSource;
import org.webrtc.MediaStreamTrack;

/** A MediaInfo: the custom track as the meeting engine names it. */
public class CustomMediaTrack extends MediaInfo {
    public CustomMediaTrack(MediaStreamTrack track, MediaSource source, String kind, String label, String profile,
            CameraFacing facing, boolean multiStream) {
        super(track, source, kind, label, profile, facing, multiStream);
    }
}
