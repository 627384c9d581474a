/*
 * Restores the one-to-one layout after screen sharing. When a stream event of type "share" reaches
 * this listener, it clears the shared track and hides partVideoView, restores the name texts, mic
 * status and network icons, and resets the activity's audioOnly and screenShared flags.
 */
package com.telsaren.livevideochatcall

import android.view.View
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity
import org.webrtc.VideoTrack

class ShareTrackListener(val activity: OnetoOneActivity, val participant: Participant) : EventHandler() {
    override fun handle(e: MediaStreamInfo) {
        // Stream events of any other type are ignored.
        if (e.streamType == "share") {
            val videoTrack = e.track as VideoTrack

            activity.participantVideoTrack = null
            activity.partVideoView!!.also {
                it.OooO0oo()
                it.visibility = View.GONE
            }
            OnetoOneActivity.updateVideoViews(activity, activity.remoteVideoTrack, true)

            // The initial shows the local participant's name once sharing stops
            activity.participantInitial!!.also { txt ->
                val roomSession = activity.roomSession!!
                txt.text =
                    (roomSession.pendingQueue as Participant).getDisplayName().take(1)
            }
            // The header goes back to the plain remote name that onIdUpdated had replaced with the
            // presenting text.
            activity.meetingNameText!!.text = activity.remoteParticipantName

            activity.participantMicStatus!!.visibility = View.VISIBLE
            activity.refreshVideoViews()

            OnetoOneActivity.updateVisibilityForStreams(participant, activity.participantNetworkIcon!!)
            OnetoOneActivity.updateVisibilityForStreams(
                activity.roomSession!!.pendingQueue as Participant,
                activity.localNetworkIcon!!
            )
            activity.audioOnly = false
            activity.screenShared = false
        }
    }
}
