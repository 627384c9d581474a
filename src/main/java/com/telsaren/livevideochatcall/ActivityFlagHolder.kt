/*
 * Reacts to meeting callbacks for one AllCallActivity screen and drives its UI from them. onStart
 * sets up the session: it closes the progress dialog, re-enables the view tree, creates the
 * meeting, attaches the grid pager and subscribes the chat and raise-hand handlers, then arms a
 * delayed task. onStop runs once, cancels pending callbacks and picks the next screen from
 * purchase and share flags before finishing. Participant, share and warning events show custom
 * toasts, and host requests for mic or webcam open confirm dialogs that hand the answer to a
 * callback.
 */
package com.telsaren.livevideochatcall

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk
import com.telsaren.livevideochatcall.util.MainApplication

import live.videosdk.rtc.android.VideoView

import org.json.JSONObject
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * Every UI change goes through the activity given here, so one instance belongs to one call
 * screen.
 */
class ActivityFlagHolder(
    @JvmField val activity: AllCallActivity
) : MeetingEventAdapter() {

    /**
     * Set after onStop has started the next screen, so a later pass does not launch it again.
     */
    @JvmField
    var navigated = false

    /**
     * Guard that lets onStop's body run at most once; it is set before any cleanup step.
     */
    @JvmField
    var finishing = false

    /**
     * Once true, later onParticipantAdded calls do nothing, so only the first added participant
     * gets the join handling.
     */
    @JvmField
    var joinNotified = false

    @JvmField
    var joinToastShown = false

    /**
     * Kept so onStop can clear the task that onStart posts.
     */
    private var timeoutHandler: Handler? = null

    override fun onStart() {
        // Set before the session check, so it happens even when meetingSession is null.
        activity.chatVisible = true

        // Without a session only the delayed task below is armed; none of the setup runs.
        activity.meetingSession?.let { session ->
            val root = activity.window.decorView.rootView;

            // The progress dialog is assumed to exist here; if it is null, the !! throws before
            // the view tree is re-enabled.
            ProgressDialogHolder.progressDialog!!.dismiss();
            ProgressDialogHolder.progressDialog!!.cancel()
            ProgressDialogHolder.setViewTreeEnabled(root,true)

            AllCallActivity.scheduleDelayedRefresh(activity)
            AllCallActivity.refreshCameraIcon(activity)

            (session.pendingQueue as Participant).addListener(CallStateListener(activity, 1))
            // The meeting token is asserted non-null; GroupSessionCountHandler receives the result
            // of creating the meeting.
            MeetingCreator(activity, 0).createMeeting(
                session.scopedStates as String,
                AllCallActivity.meetingToken!!,
                GroupSessionCountHandler(activity)
            )

            with(activity) {
                gridPager!!.offscreenPageLimit = 1
                gridPager!!.adapter = participantAdapter
            }

            // Each handler is stored on the activity before it is subscribed, so the activity
            // holds the same object the pub-sub topic calls. The second argument, 0 or 1, selects
            // its behaviour for RAISE_HAND or CHAT.
            activity.raiseHandToggle = CallEventHandler(activity, 0)
            (session.random as ActivityHolder).subscribeToPubSub("RAISE_HAND", activity.raiseHandToggle)

            activity.chatToggle = CallEventHandler(activity, 1)
            (session.random as ActivityHolder).subscribeToPubSub("CHAT", activity.chatToggle)
        }

        // 10 * 60 * 1000 = 600,000 ms, so the task fires ten minutes after start unless onStop
        // clears it.
        timeoutHandler = Handler().apply {
            postDelayed(CallActivityTask(activity, 4), (10 * 60 * 1000).toLong())
        }
    }

    override fun onStop() {
        if (finishing) return
        finishing = true

        // Pending callbacks are removed before the destroyed check, so this cleanup happens even
        // on a destroyed activity.
        activity.mainHandler.removeCallbacks(activity.controlsHelper!!)
        timeoutHandler?.removeCallbacksAndMessages(null)

        // A destroyed activity gets no navigation and no finish call.
        if (activity.isDestroyed) return

        if (!navigated) {
            // A paused share always goes to the purchase screen and resets the flag. This branch
            // skips the 200 ms task below.
            if (AllCallActivity.sharingPaused) {
                activity.startActivity(
                    Intent(activity, Purchase_activity_ltalk::class.java).apply {
                        putExtra("isfromsetting", true)
                        putExtra("isfromsetting22", true)
                    }
                )
                AllCallActivity.sharingPaused = false
            } else {
                when {
                    // Only exact equality counts. With shownCount 3 and showLimit 3, a user who
                    // has not purchased goes to the purchase screen; with shownCount 2 or 4 the
                    // user goes to the main screen.
                    CallModeHolder.shownCount == CallModeHolder.showLimit -> {
                        if (!MainApplication.isPurchased) {
                            activity.startActivity(
                                Intent(activity, Purchase_activity_ltalk::class.java).apply {
                                    putExtra("isfromsetting", true)
                                    putExtra("isfromsetting22", true)
                                }
                            )
                        } else {
                            activity.startActivity(Intent(activity, LiveTalkMainAct::class.java))
                        }
                    }

                    else -> {
                        activity.startActivity(Intent(activity, LiveTalkMainAct::class.java))
                    }
                }

                // Posted only on the non-share path, 200 ms after the new screen is started.
                Handler().postDelayed(CallActivityTask(activity, 3), 200)
            }
            navigated = true
        }

        // Reached on every non-destroyed first call, whether or not navigation happened.
        activity.finish()
    }

    override fun onWarning(message: String?) {
        // Only the exact string "FAILED" reacts; any other message, or null, is ignored.
        if (message == "FAILED") {
            activity.chatVisible = false

            val text = activity.resources.getString(R.string.call_disconnect)
            val layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null).apply {
                findViewById<TextView>(R.id.toast_text).text = text
            }

            EventLogger.showToast(Toast(activity.applicationContext), 0, layout)

            // hasCallbacks needs API 29, so on older versions this path leaves the controls
            // callback in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.mainHandler?.apply {
                    val helper = activity.controlsHelper
                    if (helper != null && hasCallbacks(helper)) {
                        removeCallbacks(activity.controlsHelper!!)
                    }
                }
            }
        }
    }

    override fun onParticipantAdded(participant: Participant) {
        if (!joinNotified) {
            // Checked inside the joinNotified branch and set in the same pass.
            if (!joinToastShown) {
                val message =
                    participant.displayName + activity.getString(R.string.joined)

                val layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null).apply {
                    findViewById<TextView>(R.id.toast_text).text = message
                }

                EventLogger.showToast(Toast(activity.applicationContext), 0, layout)
                joinToastShown = true
            }

            // Runs a MultiTaskRunnable bound to this holder 500 ms after the first join.
            Handler().postDelayed(MultiTaskRunnable(this, 1), 500)

            // Open info and menu dialogs are closed so they do not cover the call once someone
            // joins.
            activity.infoDialog?.takeIf { it.isShowing }?.dismiss()
            activity.menuDialog?.takeIf { it.isShowing }?.dismiss()

            joinNotified = true
        }
    }

    // Asks the user whether the host may unmute the microphone.
    override fun onLog(action: String?, callback: InsetsViewHelper?) {
        // A null action shows nothing. The dialog text is fixed and does not come from the action.
        action?.let { message ->
            val mic = AllCallActivity.micEnabled

            ActivityHelper.applySavedLocale(activity)

            // Tapping outside does not close it, so the user must press Yes or No.
            MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom).create().run {
                setCanceledOnTouchOutside(false)
                val layout = activity.layoutInflater.inflate(R.layout.alert_dialog_layout_vivemeet, null)
                setView(layout)

                layout.findViewById<TextView>(R.id.title).visibility = View.GONE

                layout.findViewById<TextView>(R.id.message_mtt).text = "Host is asking you to unmute your mic, do you want to allow ?"
                layout.findViewById<Button>(R.id.positiveBtn_meet).apply {
                    text = "Yes"
                    // Yes passes index 0 and No passes index 1. Both listeners get the callback
                    // and this dialog.
                    setOnClickListener(BottomSheetButtonListener(callback, this@run, 0))
                }

                layout.findViewById<Button>(R.id.negativeBtn__Vlivemeet).apply {
                    text = "No"
                    setOnClickListener(BottomSheetButtonListener(callback, this@run, 1))
                }

                show()
            }
        }
    }

    override fun onIdUpdated(streamId: String?) {
        // The id is looked up in the session's participant map; an unknown id or a missing session
        // does nothing.
        streamId?.let { id ->
            ((activity.meetingSession?.participants as Map<*, *>?)?.get(id) as Participant?)?.let { participant ->

                val sharingStream = (participant.streams.values as Collection<MediaStreamInfo>)
                    .firstOrNull { it.streamType == "share" } ?: return

                activity.apply {
                    sharePartNameText?.text =
                        "${participant.getDisplayName()} is presenting"
                    sharePartNameText?.visibility = View.VISIBLE
                    sharePartNetworkIcon?.visibility = View.VISIBLE
                    shareLayout?.visibility = View.VISIBLE
                    shareVideoView?.visibility = View.VISIBLE
                    (shareVideoView as SurfaceView?)?.setZOrderMediaOverlay(true)

                    (shareVideoView as SurfaceViewRenderer?)
                        ?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)

                    // The share stream's track must be a VideoTrack, or the cast throws.
                    val track = sharingStream.track as VideoTrack
                    (shareVideoView as VideoView?)?.OooO0o(track)
                }

                val toastText = activity.resources.getString(R.string.present_start)

                val layout = LayoutInflater.from(activity)
                    .inflate(R.layout.custom_toast, null)
                    .apply {
                        findViewById<TextView>(R.id.toast_text).text = toastText
                    }

                // Shown directly with LENGTH_SHORT instead of through EventLogger, unlike the
                // other toasts.
                Toast(activity.applicationContext).apply {
                    duration = Toast.LENGTH_SHORT
                    view = layout
                    show()
                }

                // The listener is attached only after the share view is set up.
                participant.addListener(CallStateListener(activity, 0))
            }
        }
    }

    // Asks the user whether the host may turn on the webcam.
    override fun onResult(messageId: String?, callback: CallableAdapter?) {
        messageId?.let { message ->
            val mic = AllCallActivity.micEnabled

            ActivityHelper.applySavedLocale(activity)

            // Same flow as the mic dialog, but the buttons are looked up as TextView and use
            // DialogButtonClickListener.
            MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom).create().run {
                setCanceledOnTouchOutside(false)
                val layout = activity.layoutInflater.inflate(R.layout.alert_dialog_layout_vivemeet, null)
                setView(layout)

                layout.findViewById<TextView>(R.id.title).visibility = View.GONE

                layout.findViewById<TextView>(R.id.message_mtt).text = "Host is asking you to enable your webcam, do you want to allow ?"
                layout.findViewById<TextView>(R.id.positiveBtn_meet).apply {
                    text = "Yes"
                    // Yes passes index 0 and No passes index 1, with the callback and this dialog.
                    setOnClickListener(DialogButtonClickListener(callback, this@run, 0))
                }

                layout.findViewById<TextView>(R.id.negativeBtn__Vlivemeet).apply {
                    text = "No"
                    setOnClickListener(DialogButtonClickListener(callback, this@run, 1))
                }

                show()
            }
        }
    }

    /**
     * Error data and notices are accepted and ignored.
     */
    override fun onData(error: JSONObject) {
    }

    override fun onNotice(type: String?) {
    }
}
