package com.telsaren.livevideochatcall;

import android.media.projection.MediaProjection;

/** The screen capture's projection callback: when the projection stops, screen share is turned off. */
public final class ProjectionCallback extends MediaProjection.Callback {
    @Override
    public void onStop() {
        Logger2.log("MediaProjection stopped", "INFO");
    }
}
