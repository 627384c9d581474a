/*
 * Turns stream on/off events into call state and view changes on AllCallActivity, and kind picks
 * which events this listener serves. Kind 1 handles both directions: onEvent handles a stream
 * turned on and handle handles one turned off, and each sets the static webcamEnabled or
 * micEnabled flag, or the activity's share flags and views. Kind 0 reacts only in handle, when a
 * share stream leaves, by hiding the share views; its onEvent does nothing. Calls must come on a
 * thread with a Looper, because the share-on path builds a Handler.
 */
package com.telsaren.livevideochatcall

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity

import org.webrtc.VideoTrack

/**
 * Reacts to stream changes in AllCallActivity.
 *
 *   kind 0 → a "share" stream went away: hide the share views
 *   kind 1 → a "video", "audio" or "share" stream was turned on or off:
 *            update the matching state and views
 */
class CallStateListener(
    val activity: AllCallActivity,
    val kind: Int,
) : EventHandler() {

    override fun onEvent(stream: MediaStreamInfo) {
        // A stream was enabled
        if (kind == 1) {
            val type = stream.streamType
            when {
                NullChecks.areEqual(type, "video") -> {
                    AllCallActivity.webcamEnabled = true
                    AllCallActivity.refreshCameraIcon(activity)
                }
                NullChecks.areEqual(type, "audio") -> {
                    AllCallActivity.micEnabled = true
                    AllCallActivity.scheduleDelayedRefresh(activity)
                }
                NullChecks.areEqual(type, "share") -> {

                    activity.findViewById<View>(R.id.ll_ShareView_meet).visibility = View.VISIBLE

                    // Once the flag is true, later share starts skip the "you present" toast for
                    // this activity instance.
                    if (!activity.presentToastShown) {
                        val text = activity.resources.getString(R.string.you_present)
                        val layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                        layout.findViewById<TextView>(R.id.toast_text).text = text
                        EventLogger.showToast(Toast(activity.applicationContext), 0, layout)
                        activity.presentToastShown = true
                    }

                    // Handler() with no arguments binds to the calling thread's Looper; 500 ms
                    // later CallActivityTask kind 5 runs with the activity.
                    Handler().postDelayed(CallActivityTask(activity, 5), 500L)

                    // firstLaunch and screenSharing are set true here and false in the share
                    // branches of handle, so they follow whether sharing is active.
                    activity.firstLaunch = true
                    activity.screenSharing = true
                }
            }
        }
    }

    override fun handle(stream: MediaStreamInfo) {
        // Kind 0 compares the type with ==. Kind 1 goes through NullChecks.areEqual.
        if (kind == 0) {
            when {
                stream.streamType == "share" -> {
                    // The cast throws ClassCastException when a share stream carries a track that
                    // is not a VideoTrack, and then no view is hidden.
                    val videoTrack = stream.track as VideoTrack
                    activity.shareVideoView?.OooO0oo()
                    // Safe calls skip any share view that is null, so a partly built layout hides
                    // only the views that exist.
                    activity.shareVideoView?.visibility = View.GONE
                    activity.shareLayout?.visibility = View.GONE
                    activity.sharePartNameText?.visibility = View.GONE
                    activity.sharePartNetworkIcon?.visibility = View.GONE
                    activity.firstLaunch = false
                }
            }
        } else {
            val type = stream.streamType
            when {
                NullChecks.areEqual(type, "video") -> {
                    // This mirrors onEvent: the same flags and refresh calls, set to false instead
                    // of true.
                    AllCallActivity.webcamEnabled = false
                    AllCallActivity.refreshCameraIcon(activity)
                }

                NullChecks.areEqual(type, "audio") -> {
                    AllCallActivity.micEnabled = false
                    AllCallActivity.scheduleDelayedRefresh(activity)
                }

                NullChecks.areEqual(type, "share") -> {
                    // Unlike kind 0, this hides only the ll_ShareView_meet container found by id
                    // and leaves shareVideoView and its sibling views as they are.
                    activity.findViewById<View>(R.id.ll_ShareView_meet).visibility = View.GONE

                    activity.firstLaunch = false
                    activity.screenSharing = false

                }
            }
        }
    }
}
