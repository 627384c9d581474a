/*
 * Keeps one tile's video view, stream status and mic icon in step with a participant's media
 * streams. onEvent turns video or audio on, and handle turns it off.
 */
package com.telsaren.livevideochatcall

import android.view.View
import android.widget.ImageView
import live.videosdk.rtc.android.VideoView
import org.webrtc.VideoTrack

class ParticipantStreamListener(
    val videoView: VideoView, val streamStatus: StreamStatus,
    val micIcon: ImageView
) : EventHandler() {
    override fun handle(mediaStream: MediaStreamInfo) {

        if (NullChecks.areEqual(
                mediaStream.streamType,
                "video"
            )
        ) {
            // The track is read only to decide whether OooO0oo() runs. OooO0oO() runs and the view
            // is hidden either way.
            val videoTrack = mediaStream.track as VideoTrack?
            if (videoTrack != null) videoView.OooO0oo()
            videoView.OooO0oO()
            videoView.visibility = View.GONE
        } else if (NullChecks.areEqual(
                mediaStream.streamType,
                "audio"
            )
        ) micIcon.setImageResource(R.drawable.ic_mic_off)
    }

    /**
     * Any exception, such as a failed VideoTrack cast, is printed, and the steps already taken
     * stay applied.
     */
    override fun onEvent(mediaStream: MediaStreamInfo) {
        try {
            if (NullChecks.areEqual(mediaStream.streamType, "video")) {

                videoView!!.visibility = View.VISIBLE
                val videoTrack: VideoTrack =
                    mediaStream.track as VideoTrack

                videoView!!.OooO0o(videoTrack)
                streamStatus.markActive()
            } else if (NullChecks.areEqual(
                    mediaStream.streamType,
                    "audio"
                )
            ) {
                streamStatus.markActive()
                micIcon.setImageResource(R.drawable.ic_mic_on_style)
            }

        } catch(e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
