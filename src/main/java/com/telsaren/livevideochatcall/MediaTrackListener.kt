/*
 * Keeps the one-to-one call screen in step with its media streams, for one side of the call. A
 * listener built with kind 0 drives the local participant's views and any other kind the remote
 * participant's. onEvent stores an incoming video or share track and sets micEnabled and
 * webcamEnabled to true. handle does the reverse: it clears tracks, sets micEnabled to false and
 * restores the normal layout after a share. Both methods read and write state on the activity and
 * its companion (audioOnly, screenShared, the track fields and the mic flag), so a share started
 * in onEvent changes which network icon later events update. For remote audio in a room of two or
 * more participants, both methods send a pauseConsumer request over the call session's protoo
 * client.
 */
package com.telsaren.livevideochatcall

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity
import org.json.JSONObject
import org.webrtc.VideoTrack

/**
 * The activity and kind are fixed at construction, so each instance always takes the same branch
 * of the outer when in both methods.
 */
class MediaTrackListener(
    val activity: OnetoOneActivity,
    val kind: Int
) : EventHandler() {

    /**
     * Stream types other than video, audio and share match no branch and change nothing. A share
     * event with a non-zero kind is also ignored.
     */
    override fun handle(e: MediaStreamInfo) {
        // Kind 0 handles the local participant's streams, any other kind the remote participant's
        when (kind) {
            0 -> {
                when {
                    NullChecks.areEqual(e.streamType, "video") -> {
                        val track = e.track
                        if (track is VideoTrack) {
                            // The stored local track is cleared before updateVideoViews runs, so
                            // the redraw no longer finds it. The track from the event is passed
                            // with true, while the remote branch passes false.
                            activity.localVideoTrack = null
                            OnetoOneActivity.updateVideoViews(activity, track, true)
                        }
                        // While audioOnly is set, localNetworkIcon shows the remote participant,
                        // so it is switched back to the local participant only when the activity
                        // lists nobody else. Outside audioOnly it always tracks the local
                        // participant.
                        if (activity.audioOnly) {
                            if (activity.getParticipants().size == 0) {
                                val roomSession = activity.roomSession
                                if (roomSession != null) {
                                    val local = roomSession.localParticipant
                                    if (local != null) {
                                        // localNetworkIcon must already be set, or the !! throws a
                                        // NullPointerException out of handle.
                                        OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                                    }
                                }
                            }
                        } else {
                            val roomSession = activity.roomSession
                            if (roomSession != null) {
                                val local = roomSession.localParticipant
                                if (local != null) {
                                    OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                                }
                            }
                        }
                    }
                    NullChecks.areEqual(e.streamType, "audio") -> {
                        // The companion flag is cleared before postDelayedAction is called, the
                        // same order onEvent uses when it sets the flag to true.
                        OnetoOneActivity.micEnabled = false
                        OnetoOneActivity.postDelayedAction(activity)
                        if (activity.audioOnly) {
                            if (activity.getParticipants().size == 0) {
                                val roomSession = activity.roomSession
                                if (roomSession != null) {
                                    val local = roomSession.localParticipant
                                    if (local != null) {
                                        OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                                    }
                                }
                            }
                        } else {
                            val roomSession = activity.roomSession
                            if (roomSession != null) {
                                val local = roomSession.localParticipant
                                if (local != null) {
                                    OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                                }
                            }
                        }
                    }
                    // Ending a share hides the share view, restores the remote video and the local
                    // card details, and finally resets screenShared and audioOnly. After that,
                    // later remote events update participantNetworkIcon again.
                    NullChecks.areEqual(e.streamType, "share") -> {
                        val track = e.track
                        if (track is VideoTrack) {
                            // The stored share track is cleared only when the event actually
                            // carries a VideoTrack.
                            activity.participantVideoTrack = null
                        }
                        activity.partVideoView?.let {
                            it.OooO0oo()
                            it.visibility = View.GONE
                        }
                        val roomSession = activity.roomSession
                        // When participants is null, the safe call gives null, which is not equal
                        // to 0, so the local card is laid out again only for a room known to be
                        // empty.
                        if (roomSession != null && roomSession.participants?.size == 0) {
                            OnetoOneActivity.layoutLocalCard(activity)
                        }
                        val roomSession1 = activity.roomSession
                        if (roomSession1 != null) {
                            // This redraws with whatever remote track is stored, which is null if
                            // no remote video ever arrived or it was removed.
                            OnetoOneActivity.updateVideoViews(activity, activity.remoteVideoTrack, true)
                            val local = roomSession1.localParticipant
                            activity.participantInitial?.text = local.displayName.take(1)
                            activity.shareViewCard?.visibility = View.VISIBLE
                            activity.participantMicStatus?.visibility = View.VISIBLE
                            OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                        }
                        // Index 0 is read only after the size check. In a one-to-one call it is
                        // the single remote participant.
                        if (activity.getParticipants().size > 0) {
                            val participant = activity.getParticipants()[0]
                            OnetoOneActivity.updateVisibilityForStreams(participant, activity.participantNetworkIcon!!)
                        }
                        // The refresh runs while screenShared and audioOnly still hold their
                        // share-time values. They are reset only afterwards.
                        activity.refreshVideoViews()
                        activity.screenShared = false
                        activity.audioOnly = false
                    }
                }
            }
            else -> {
                // A remote video track is removed only in the single-remote case. With two or more
                // room participants this branch leaves the views alone.
                if (NullChecks.areEqual(e.streamType, "video")) {
                    val roomSession = activity.roomSession
                    if (roomSession != null && roomSession.participants.size < 2 && activity.getParticipants().isNotEmpty()) {
                        // This cast throws a ClassCastException for a track that is not a
                        // VideoTrack, whereas the local branch tests the type with is.
                        val track = e.track as VideoTrack
                        activity.remoteVideoTrack = null
                        OnetoOneActivity.updateVideoViews(activity, track, false)
                        if (activity.getParticipants().isNotEmpty()) {
                            val participant = activity.getParticipants()[0]
                            // audioOnly, which onEvent's share branch sets, moves the remote
                            // participant's status onto localNetworkIcon.
                            if (activity.audioOnly) {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.localNetworkIcon!!)
                            } else {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.participantNetworkIcon!!)
                            }
                        }
                    }
                }

                if (NullChecks.areEqual(e.streamType, "audio")) {
                    // roomSession!! throws if there is no session. With two or more participants,
                    // the remote audio is paused through a pauseConsumer request. Otherwise the
                    // remote mic icon is switched to off.
                    var disposable: EventHandle?
                    if (activity.roomSession!!.participants.size >= 2 && activity.getParticipants().isNotEmpty()) {
                        try {
                            // A missing consumer returns from handle at once, before anything is
                            // logged or sent.
                            val consumer = e.consumer ?: return
                            try {
                                val callSession = ListenerRegistry.callSession
                                val callController = callSession.controller
                                ErrorReporter.init()
                                // disposable is the handle for the logged request. It stays null
                                // when eventReporter is null or the log call throws, and then no
                                // status update is written.
                                disposable = try {
                                    callSession.eventReporter?.log("Sending PauseConsumer Request", null, null)
                                } catch (e2: Exception) {
                                    ErrorReporter.getLogger("VideoSDK").log(e2.message)
                                    null
                                }
                                try {
                                    // Only a consumer that is not yet paused gets a request. For
                                    // one that is already paused, the request is recorded with
                                    // status 3 and that reason.
                                    val isPaused = consumer.isPaused()
                                    if (!isPaused) {
                                        val requestData = JSONObject().also {
                                            JsonUtils.put(it, "consumerId", consumer.OooOO0o())
                                        }
                                        // The request is sent first, so if it throws, the consumer
                                        // call, the dispatch and the success update are all
                                        // skipped.
                                        callSession.protooClient.request("pauseConsumer", requestData)
                                        consumer.OooOOOO()
                                        // The consumer id, the fixed peerId "local" and 1 form the
                                        // ConsumerTaskDispatcher. The controller's liveValue must
                                        // be a LiveValue, or the cast throws.
                                        val id = consumer.OooOO0o()
                                        val peerId = "local"
                                        (callController.liveValue as LiveValue).dispatchTo(ConsumerTaskDispatcher(id, peerId, 1))
                                        if (disposable != null) {
                                            // In every updateRequest call here, 2 goes with the
                                            // success message and 3 with a failure message.
                                            callSession.eventReporter!!.updateRequest(disposable, 2, "PauseConsumer Request Sent Successfully")
                                        }
                                    } else if (disposable != null) {
                                        try {
                                            callSession.eventReporter!!.updateRequest(disposable, 3, "Request of pauseConsumer Failed \n Consumer is already paused")
                                        } catch (e4: Exception) {
                                            ErrorReporter.getLogger("VideoSDK").log(e4.message)
                                        }
                                    }
                                } catch (protooException: CodecException) {
                                    // A CodecException from the request or the consumer calls is
                                    // logged, printed, reported and passed to the controller's
                                    // handleError, and then recorded as a failed request.
                                    val errorMessage = protooException.message
                                    Logger2.log("error in pauseConsumer() \n ProtooException $errorMessage", "ERROR")
                                    protooException.printStackTrace()
                                    CallSession2.reportError(protooException)
                                    errorMessage
                                    callController.handleError()
                                    if (disposable != null) {
                                        callSession.eventReporter!!.updateRequest(disposable, 3, "Request of pauseConsumer Failed \n ProtooException$errorMessage")
                                    }
                                }
                            } catch (e3: Exception) {
                                // Any other Exception inside the pause path is only printed, so
                                // handle still returns normally.
                                e3.printStackTrace()
                            }
                        } catch (e1: IllegalStateException) {
                            // Ignored: the consumer could not be paused
                        }
                    } else {
                        // In the single-remote case the mic icon shows ic_mic_off, the counterpart
                        // of the ic_mic_on_style that onEvent sets.
                        activity.participantMicStatus!!.setImageResource(R.drawable.ic_mic_off)
                        if (activity.getParticipants().isNotEmpty()) {
                            val participant = activity.getParticipants()[0]
                            if (activity.audioOnly) {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.localNetworkIcon!!)
                            } else {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.participantNetworkIcon!!)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up what handle tears down. It stores new tracks and sets the mic and webcam flags to
     * true. For a share it switches the screen into presenting mode, with screenShared and
     * audioOnly set to true.
     */
    override fun onEvent(e: MediaStreamInfo) {
        // Kind 0 handles the local participant's streams, any other kind the remote participant's
        when (kind) {
            0 -> {
                when {
                    NullChecks.areEqual(e.streamType, "video") -> {
                        // The as? cast leaves localVideoTrack null for a track that is not a
                        // VideoTrack, rather than throwing.
                        activity.localVideoTrack = e.track as? VideoTrack
                        // The camera is on whoever turned it on (its button or the host's request).
                        OnetoOneActivity.webcamEnabled = true
                        // run() is called directly, so FlagRunnable finishes on this thread before
                        // refreshVideoViews.
                        FlagRunnable(activity, true, 1).run()
                        activity.refreshVideoViews()
                        if (activity.audioOnly) {
                            if (activity.getParticipants().size == 0) {
                                // Unlike handle, this branch asserts roomSession with !!, so a
                                // missing session throws here.
                                val local = activity.roomSession!!.localParticipant
                                OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                            }
                        } else {
                            val local = activity.roomSession!!.localParticipant
                            OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                        }
                    }
                    NullChecks.areEqual(e.streamType, "audio") -> {
                        if (activity.audioOnly) {
                            if (activity.getParticipants().size == 0) {
                                val local = activity.roomSession!!.localParticipant
                                OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                            }
                        } else {
                            val local = activity.roomSession!!.localParticipant
                            OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                        }
                        OnetoOneActivity.micEnabled = true
                        OnetoOneActivity.postDelayedAction(activity)
                    }
                    NullChecks.areEqual(e.streamType, "share") -> {
                        // This cast throws if the share track is not a VideoTrack. handle checks
                        // the type first.
                        activity.participantVideoTrack = e.track as VideoTrack
                        
                        // Update participant circle with name initial for share
                        if (activity.remoteParticipantName != null) {
                            // take(1) keeps only the first character as the initial, or none for
                            // an empty name.
                            activity.participantInitial!!.text = activity.remoteParticipantName!!.take(1)
                        }
                        
                        // Hide participant share overlay
                        activity.shareViewCard!!.visibility = View.GONE
                        
                        // Show the presenting toast only once
                        if (!activity.inForeground) {
                            // The toast uses the custom_toast layout, with R.string.you_present
                            // placed in its toast_text view.
                            val sharedMessage = activity.getResources()?.getString(R.string.you_present)
                            val layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                            val textView = layout.findViewById<TextView>(R.id.toast_text)
                            textView.setText(sharedMessage)
                            val toast = Toast(activity.applicationContext)
                            toast.duration = Toast.LENGTH_SHORT
                            toast.view = layout
                            toast.show()
                            // Nothing in this class sets inForeground back to false, so later
                            // shares made through this listener skip the toast.
                            activity.inForeground = true
                        }
                        
                        // The no-argument Handler binds to the current thread's Looper, so this
                        // must run on a thread that has one. ActivityUpdateTask runs 500 ms later.
                        Handler().postDelayed(ActivityUpdateTask(activity, 2), 500)
                        activity.participantMicStatus!!.visibility = View.GONE
                        // While presenting, localNetworkIcon shows the first remote participant if
                        // the activity lists one, and the local participant otherwise.
                        if (activity.audioOnly) {
                            if (activity.getParticipants().size == 0) {
                                val local = activity.roomSession!!.localParticipant
                                OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                            } else {
                                OnetoOneActivity.updateVisibilityForStreams(activity.getParticipants()[0], activity.localNetworkIcon!!)
                            }
                        } else if (activity.getParticipants().size == 0) {
                            val local = activity.roomSession!!.localParticipant
                            OnetoOneActivity.updateVisibilityForStreams(local, activity.localNetworkIcon!!)
                        } else {
                            OnetoOneActivity.updateVisibilityForStreams(activity.getParticipants()[0], activity.localNetworkIcon!!)
                        }
                        // The refresh still sees the pre-share flag values. Later events see
                        // audioOnly true until handle's share branch clears it.
                        activity.refreshVideoViews()
                        activity.screenShared = true
                        activity.audioOnly = true
                    }
                }
            }
            else -> {
                if (NullChecks.areEqual(e.streamType, "video")) {
                    // The remote track is stored only in the single-remote case. With two or more
                    // room participants, remote video is ignored here.
                    if (activity.roomSession!!.participants.size < 2) {
                        if (activity.getParticipants().isNotEmpty()) {
                            activity.remoteVideoTrack = e.track as VideoTrack
                            activity.refreshVideoViews()
                            
                            // Load quality preference and set it for broadcasting
                            val qualityPrefs = OnetoOneActivity.qualityPrefs!!
                            // The stored quality defaults to "SD" when missing. "HD" broadcasts
                            // "med", "4K" broadcasts "high", and any other value, SD included,
                            // broadcasts "low". For example, a saved "4K" sends "high".
                            // qualityPrefs!! requires the preferences to be loaded.
                            activity.selectedQuality = qualityPrefs.getString("selected_quality", "SD")
                            
                            when (activity.selectedQuality) {
                                "HD" -> OnetoOneActivity.broadcastToParticipants(activity, "med")
                                "4K" -> OnetoOneActivity.broadcastToParticipants(activity, "high")
                                else -> OnetoOneActivity.broadcastToParticipants(activity, "low")
                            }
                            
                            val participant = activity.getParticipants()[0]
                            if (activity.audioOnly) {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.localNetworkIcon!!)
                            } else {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.participantNetworkIcon!!)
                            }
                        }
                    }
                }

                // This follows the same pause path as handle's remote audio branch, but there is
                // no early return for a missing consumer: consumer!! requires one. Exceptions
                // other than CodecException and IllegalStateException propagate out of onEvent.
                if (NullChecks.areEqual(e.streamType, "audio")) {
                    var disposable: EventHandle?
                    if (activity.roomSession!!.participants.size >= 2 && activity.getParticipants().isNotEmpty()) {
                        try {
                            val callSession = ListenerRegistry.callSession
                            val consumer = e.consumer
                            val callController = callSession.controller
                            ErrorReporter.init()
                            disposable = try {
                                callSession.eventReporter?.log("Sending PauseConsumer Request", null, null)
                            } catch (e2: Exception) {
                                ErrorReporter.getLogger("VideoSDK").log(e2.message)
                                null
                            }
                            try {
                                val isPaused = consumer!!.isPaused()
                                if (!isPaused) {
                                    val requestData = JSONObject().also {
                                        JsonUtils.put(it, "consumerId", consumer.OooOO0o())
                                    }
                                    callSession.protooClient.request("pauseConsumer", requestData)
                                    consumer.OooOOOO()
                                    val id = consumer.OooOO0o()
                                    val peerId = "local"
                                    (callController.liveValue as LiveValue).dispatchTo(ConsumerTaskDispatcher(id, peerId, 1))
                                    if (disposable != null) {
                                        callSession.eventReporter!!.updateRequest(disposable, 2, "PauseConsumer Request Sent Successfully")
                                    }
                                } else if (disposable != null) {
                                    try {
                                        callSession.eventReporter!!.updateRequest(disposable, 3, "Request of pauseConsumer Failed \n Consumer is already paused")
                                    } catch (e4: Exception) {
                                        ErrorReporter.getLogger("VideoSDK").log(e4.message)
                                    }
                                }
                            } catch (protooException: CodecException) {
                                val errorMessage = protooException.message
                                Logger2.log("error in pauseConsumer() \n ProtooException $errorMessage", "ERROR")
                                protooException.printStackTrace()
                                CallSession2.reportError(protooException)
                                errorMessage
                                callController.handleError()
                                if (disposable != null) {
                                    callSession.eventReporter!!.updateRequest(disposable, 3, "Request of pauseConsumer Failed \n ProtooException$errorMessage")
                                }
                            }
                        } catch (e3: IllegalStateException) {
                            e3.message
                        }
                    } else {
                        // In the single-remote case the mic icon shows ic_mic_on_style, and then
                        // the first participant's network status goes on the icon that audioOnly
                        // selects.
                        activity.participantMicStatus!!.setImageResource(R.drawable.ic_mic_on_style)
                        if (activity.getParticipants().isNotEmpty()) {
                            val participant = activity.getParticipants()[0]
                            if (activity.audioOnly) {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.localNetworkIcon!!)
                            } else {
                                OnetoOneActivity.updateVisibilityForStreams(participant, activity.participantNetworkIcon!!)
                            }
                        }
                    }
                }
            }
        }
    }
}
