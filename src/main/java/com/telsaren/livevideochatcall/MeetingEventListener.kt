/*
 * Turns meeting and participant events into changes on the OnetoOneActivity it holds. onStart
 * closes the joining progress dialog, then either shows a blocking overlay when the session
 * already lists more than one participant, or turns on local media, creates the meeting and
 * subscribes to the CHAT topic. onStop picks the next screen at most once and then finishes the
 * activity. Join, leave and screen-share callbacks swap video tracks, names and custom toasts; two
 * flags stop the join and leave toasts from showing again, and a FlagResetTask is posted 500 ms
 * after each of those events. Host requests to turn on the webcam or mic open a Yes/No dialog.
 */
package com.telsaren.livevideochatcall

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk
import com.telsaren.livevideochatcall.util.MainApplication
import org.json.JSONObject
import org.webrtc.VideoTrack

class MeetingEventListener(val activity: OnetoOneActivity) : MeetingEventAdapter() {
        @JvmField
        var joinToastShown = false
        /**
         * Set after the leave toast is shown; while it is true, onParticipantRemoved skips the
         * toast.
         */
        @JvmField
        var leftToastShown = false
        /**
         * Becomes true after the first onStop that gets past the isDestroyed check, so a later
         * onStop only finishes the activity and starts no other screen.
         */
        var navigationDone = false
        /**
         * Handler for the delayed ActivityUpdateTask that onStart schedules; onStop removes its
         * callbacks. It stays null if onStart found no roomSession.
         */
        private var updateHandler: Handler? = null
        /**
         * When roomSession is null, only audioPaused is set.
         */
        override fun onStart() {
            activity.audioPaused = true

            activity.roomSession?.let { roomSession ->
                roomSession.also { activeSession ->
                    val decorView = activity.window.decorView
                    val contentRoot = decorView.rootView


                    // Both calls use !!, so they throw if ProgressDialogHolder.progressDialog is
                    // null. The view tree is then re-enabled so the call screen takes touches
                    // again.
                    ProgressDialogHolder.progressDialog!!.dismiss()
                    ProgressDialogHolder.progressDialog!!.cancel()
                    ProgressDialogHolder.setViewTreeEnabled(contentRoot, true)

                    activity.localCard!!.visibility = View.VISIBLE

                    // With 2 or more participants already in the session, a non-cancellable
                    // overlay is shown instead of starting media; with 0 or 1, the else branch
                    // sets up the call.
                    if (activeSession.participants!!.size > 1) {
                        ActivityHelper.applySavedLocale(activity)
                        val dialogView = LayoutInflater.from(activity.applicationContext).inflate(
                            R.layout.dialog_progress_meet,
                            activity.findViewById<ViewGroup>(R.id.layout_progress)
                        )
                        val progressOverlayBody = dialogView
                        // The overlay dialog is only built while the activity is not finishing,
                        // but the leave button below gets its listener on the inflated view either
                        // way.
                        if (!activity.isFinishing) {
                            val decorView = activity.window.decorView
                            val contentRoot = decorView.rootView

                            // Disables the whole view tree under the overlay; the earlier call in
                            // this method had enabled it.
                            ProgressDialogHolder.setViewTreeEnabled(contentRoot, false)
                            val popupLayout = contentRoot
                            val popupDialog = Dialog(
                                popupLayout.context,
                                R.style.ProgressDialogStyle_meet
                            )
                            popupDialog.requestWindowFeature(1)
                            popupDialog.setContentView(progressOverlayBody)

                            popupDialog.window!!.setWindowAnimations(R.style.meetDialogAnimation)
                            val attributes = popupDialog.window!!.attributes
                            attributes.gravity = Gravity.CENTER
                            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT

                            // Outside taps and the back key do not close this dialog.
                            popupDialog.setCanceledOnTouchOutside(false)
                            popupDialog.setCancelable(false)
                            popupDialog.show()

                        }
                        progressOverlayBody.findViewById<View>(R.id.leaveBtn)
                            .setOnClickListener(ActivityClickAction(activity, 27))
                    } else {
                        OnetoOneActivity.postDelayedAction(activity)


                        // Both static flags are inverted before toggleMic and toggleWebcam run, so
                        // the toggles see the inverted values.
                        OnetoOneActivity.micEnabled = !OnetoOneActivity.micEnabled
                        OnetoOneActivity.webcamEnabled = !OnetoOneActivity.webcamEnabled
                        activity.toggleMic()
                        activity.toggleWebcam()
                        (activeSession.pendingQueue as Participant).addListener(MediaTrackListener(activity, 0))
                        // scopedStates is cast to String, and token is read with !!, so a null
                        // token throws here.
                        MeetingCreator(activity, 0).createMeeting(
                            activeSession.scopedStates as String,
                            OnetoOneActivity.token!!,
                            ActivityHolder(activity, 18)
                        )
                        // The handler is stored on the activity first, so the instance kept there
                        // is the one subscribed to CHAT.
                        activity.chatChannel = CallEventHandler(activity, 2)
                        (activeSession.random as ActivityHolder).subscribeToPubSub("CHAT", activity.chatChannel)

                    }
                    // Each onStart replaces updateHandler and queues ActivityUpdateTask once,
                    // after 600000 ms (10 minutes). Handler() binds to the calling thread's
                    // Looper.
                    updateHandler = Handler().apply {
                        postDelayed(ActivityUpdateTask(activity, 5), 600000L)
                    }
                }
            }

        }

        /**
         * Pending update callbacks are removed before the isDestroyed check, so they are cleared
         * even when nothing else runs.
         */
        override fun onStop() {
            updateHandler?.removeCallbacksAndMessages(null)
            if (activity.isDestroyed)
                return

            if (!navigationDone) {
                // When qualityChanging is set, the purchase screen opens and the flag is reset,
                // and the delayed ActivityUpdateTask below is not posted.
                if (OnetoOneActivity.qualityChanging) {
                    val qualityIntent = Intent(activity, Purchase_activity_ltalk::class.java).apply {
                        addFlags(67141632)
                        putExtra("isfromsetting", true)
                        putExtra("isfromsetting22", true)
                    }
                    activity.startActivity(qualityIntent)
                    OnetoOneActivity.qualityChanging = false
                }
                else {
                    // The purchase state matters only when shownCount equals showLimit exactly.
                    // For example, shownCount 3 with showLimit 3 sends a non-purchaser to the
                    // purchase screen and a purchaser to LiveTalkMainAct, while shownCount 2 goes
                    // straight to LiveTalkMainAct.
                    if (CallModeHolder.shownCount == CallModeHolder.showLimit) {
                        if (!MainApplication.isPurchased) {
                            val intent = Intent(
                                activity,
                                Purchase_activity_ltalk::class.java
                            )
                            intent.addFlags(67141632)
                            intent.putExtra("isfromsetting", true)
                            intent.putExtra("isfromsetting22", true)
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent(
                                activity,
                                LiveTalkMainAct::class.java
                            )
                            intent.addFlags(67141632)
                            activity.startActivity(intent)
                        }
                    } else {
                        val intent = Intent(
                            activity,
                            LiveTalkMainAct::class.java
                        )
                        intent.addFlags(67141632)
                        activity.startActivity(intent)
                    }
                    // Posts ActivityUpdateTask with 4 to run 200 ms after the next screen is
                    // started.
                    Handler().postDelayed(ActivityUpdateTask(activity, 4), 200L)
                }
                // Set on both branches, so a repeated onStop skips all navigation.
                navigationDone = true
            }

            // Runs on every onStop whose activity is not yet destroyed, whether or not navigation
            // happened.
            activity.finish()
        }

        override fun onWarning(msg: String?) {
            // Only the exact message "FAILED" is handled; any other warning, including null, is
            // ignored.
            if (msg == "FAILED") {
                activity.audioPaused = false

                val disconnectMessage =
                    activity.resources?.getString(R.string.call_disconnect) ?: "Call disconnected"

                val inflater = LayoutInflater.from(activity)
                val layout = inflater.inflate(R.layout.custom_toast, null)

                val toastText = layout.findViewById<TextView>(R.id.toast_text)
                toastText.text = disconnectMessage

                val handler = Toast(activity.applicationContext)
                EventLogger.showToast(handler, Toast.LENGTH_SHORT, layout)

                // Remove the pending room callback from the main handler
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Handler.hasCallbacks needs API 29, hence the version check; on older
                    // versions the pending task is left queued.
                    activity.pendingTask?.let {
                        val mainHandler = activity.mainHandler
                        if (mainHandler != null && mainHandler.hasCallbacks(it)) {
                            mainHandler.removeCallbacks(activity.pendingTask!!)
                        }
                    }
                }
            }
        }

        /**
         * Incoming data is ignored.
         */
        override fun onData(error: JSONObject) {

        }

        override fun onParticipantAdded(eventDetails: Participant?) {
            activity?.apply {
                // The layout, name and join-toast steps run only while the session lists fewer
                // than two participants, and a null session or map counts as 0. The listener and
                // dialog dismissals further down run for every added participant.
                if ((roomSession?.participants?.size ?: 0) < 2) {
                    activity.layoutSmallView()
                    // The initial is the first character of the display name, or empty when the
                    // name is empty.
                    eventDetails!!.displayName.also { displayName ->
                        displayName?.let {
                            participantNameText?.text = it.take(1)
                            // The full name is kept on the activity; onIdUpdated later builds its
                            // "is presenting" header from it.
                            remoteParticipantName = displayName
                            meetingNameText?.text = displayName
                        }
                    }
                    try {
                        // menuPopup is read with !! inside takeIf, and the try catches what that
                        // or dismiss throws.
                        activity?.menuPopup?.takeIf { it!!.isShowing }?.dismiss()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                    eventDetails.displayName?.also { displayName ->
                        if (!joinToastShown) {
                            val toastMessage =
                                displayName + " " + (activity.resources?.getString(R.string.joined) ?: "joined")

                            val inflater = LayoutInflater.from(activity)
                            val layout = inflater.inflate(R.layout.custom_toast, null)
                            val toastText = layout.findViewById<TextView>(R.id.toast_text)
                            toastText.text = toastMessage

                            val toast = Toast(activity.applicationContext)
                            EventLogger.showToast(toast, Toast.LENGTH_SHORT, layout)
                            joinToastShown = true
                        }
                        // Posted whenever the display name is non-null, even when the toast was
                        // skipped.
                        Handler().postDelayed(FlagResetTask(this@MeetingEventListener, 0), 500L)
                    }
                }
                // Every added participant gets the activity's shared mediaTrackListener;
                // eventDetails must be non-null here.
                eventDetails!!.addListener(activity.mediaTrackListener)

                activity?.exitDialog?.takeIf { it.isShowing }?.dismiss()
                activity?.permissionDialog?.takeIf { it.isShowing }?.dismiss()
            }
        }

        /**
         * The size is read with !!, so a null session or participants map throws before anything
         * else runs. The reset below happens only when no participants remain; the removed
         * participant's listeners are cleared in every case.
         */
        override fun onParticipantRemoved(eventDetails: Participant?) {
            activity?.apply {
                if(roomSession?.participants?.size!! < 1) {
                    OnetoOneActivity.layoutLocalCard(activity)
                    // Views are swapped only while participantVideoTrack is set. If a
                    // remoteVideoTrack exists, OooO0oo and OooO0OO are called and the activity's
                    // reference is dropped. The local track then goes back on localVideoView, and
                    // participantVideoTrack is shown in partVideoView.
                    participantVideoTrack?.let { participantVideoTrack ->
                        activity?.localVideoView?.let { localVideoView ->
                            activity?.remoteVideoTrack.also { remoteVideoTrack ->
                                if (remoteVideoTrack != null) {
                                    localVideoView.OooO0oo()
                                    remoteVideoTrack.OooO0OO()
                                    activity?.remoteVideoTrack = null
                                }
                                localVideoView.visibility = View.GONE
                            }
                        }
                        activity.layoutSmallView()
                        localVideoTrack.also { localTrack ->
                            if (localTrack != null) {
                                localVideoView?.OooO0o(localTrack)
                                localVideoView?.visibility = View.VISIBLE
                            }
                        }
                        partVideoView?.let { remoteView ->
                            remoteView.OooO0o(participantVideoTrack)
                            remoteView.visibility = View.VISIBLE
                        }
                        // A pending screen-share state is cleared; MeetingSession.refreshState
                        // runs only when a session still exists.
                        if (screenShared) {
                            if (roomSession != null) {
                                MeetingSession.refreshState()
                            }
                            screenShared = false
                        }
                    }
                    activity?.secondaryPopup?.takeIf { it!!.isShowing }?.dismiss()
                    activity?.menuPopup?.takeIf { it!!.isShowing }?.dismiss()

                    // The removed participant's name and R.string.left are joined with no
                    // separator.
                    if (!leftToastShown) {
                        val toastMessage =
                            eventDetails!!.getDisplayName() + activity.resources.getString(R.string.left)

                        val inflater = LayoutInflater.from(activity)
                        val layout = inflater.inflate(R.layout.custom_toast, null)
                        val toastText = layout.findViewById<TextView>(R.id.toast_text)
                        toastText.text = toastMessage

                        val toast = Toast(activity.applicationContext)
                        EventLogger.showToast(toast, Toast.LENGTH_SHORT, layout)
                        leftToastShown = true
                    }

                    Handler().postDelayed(FlagResetTask(this@MeetingEventListener, 1), 500L)
                }
                // Runs for every removal, including when other participants remain.
                eventDetails!!.clearListeners()
            }
        }


        /**
         * A null id returns at once; any other id sets audioOnly to true before the lookups, even
         * if a later lookup returns early.
         */
        override fun onIdUpdated(participantId: String?) {
            val participantId = participantId ?: return

            activity?.apply {
                audioOnly = true
                val session = roomSession ?: return
                val participants = session.participants ?: return
                val participant = participants[participantId] ?: return

                // streams.values is cast to a collection of MediaStreamInfo, and the first stream
                // of type "share" is used. Without such a stream, nothing changes beyond
                // audioOnly.
                val share = (participant.streams.values as Collection<MediaStreamInfo>)
                    .find { it.streamType == "share" } ?: return

                // The shared track becomes participantVideoTrack, the track that refreshVideoViews
                // and a later onParticipantRemoved work with.
                participantVideoTrack = share.track as VideoTrack
                activity.remoteParticipantName?.let {
                    participantInitial!!.text = it.take(1)
                }
                // The header text is built in code, not read from resources, as "<name> is
                // presenting".
                meetingNameText!!.text =
                    "$remoteParticipantName is presenting"
                // Both remote indicators are hidden while presenting; ShareTrackListener makes the
                // mic status visible again.
                activity.participantMicStatus!!.visibility = View.GONE
                activity.participantNetworkIcon!!.visibility = View.GONE

                activity.refreshVideoViews()

                OnetoOneActivity.updateVisibilityForStreams(participant, localNetworkIcon!!)
                val presentMessage = activity.resources.getString(R.string.present_start)
                val layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                layout.findViewById<TextView>(R.id.toast_text).text = presentMessage
                val toast = Toast(activity.applicationContext)
                toast.duration = Toast.LENGTH_SHORT
                toast.view = layout
                // Unlike the other toasts, this one is shown directly rather than through
                // EventLogger.showToast.
                toast.show()

                // A ShareTrackListener is added to the presenter, and it reverses these view
                // changes when it receives a share stream event.
                participant.addListener(ShareTrackListener(activity, participant))
            }
        }

    override fun onNotice(data: String?) {}

    /**
     * Handles a request to enable the webcam. Yes and No pass the request to
     * DialogButtonClickListener with 2 and 3.
     */
    override fun onResult(action: String?, request: CallableAdapter?) {
        ActivityHelper.applySavedLocale(activity)
        // create() builds the dialog without showing it, so the custom view and button listeners
        // are in place before show().
        val dialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom).create()
        dialog.setCanceledOnTouchOutside(false)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.alert_dialog_layout_vivemeet, null)
        dialog.setView(dialogView)

        val titleTextView = dialogView.findViewById<View>(R.id.title) as TextView
        titleTextView.visibility = View.GONE
        val messageTextView = dialogView.findViewById<View>(R.id.message_mtt) as TextView
        // The message and button labels are hard-coded English strings, not string resources.
        messageTextView.text = "Host is asking you to enable your webcam, do you want to allow ?"

        val positiveButton = dialogView.findViewById<TextView>(R.id.positiveBtn_meet)
        positiveButton.text = "Yes"
        positiveButton.setOnClickListener(DialogButtonClickListener(request, dialog, 2))

        val negativeButton = dialogView.findViewById<TextView>(R.id.negativeBtn__Vlivemeet)
        negativeButton.text = "No"
        negativeButton.setOnClickListener(DialogButtonClickListener(request, dialog, 3))

        dialog.show()
    }

    /**
     * Handles a request to unmute the mic, with the same dialog layout. Yes and No go to
     * BottomSheetButtonListener with 2 and 3.
     */
    override fun onLog(request: String?, logRequest: InsetsViewHelper?) {
        // Unlike onResult, this method does not call applySavedLocale before building the dialog.
        val dialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom).create()
        dialog.setCanceledOnTouchOutside(false)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.alert_dialog_layout_vivemeet, null)
        dialog.setView(dialogView)

        val titleTextView = dialogView.findViewById<View>(R.id.title) as TextView
        titleTextView.visibility = View.GONE
        val messageTextView = dialogView.findViewById<View>(R.id.message_mtt) as TextView
        messageTextView.text = "Host is asking you to unmute your mic, do you want to allow ?"

        // The buttons are looked up as Button here rather than TextView, so the views in the
        // layout must be Buttons for these casts to succeed.
        val positiveButton = dialogView.findViewById<Button>(R.id.positiveBtn_meet)
        positiveButton.text = "Yes"
        positiveButton.setOnClickListener(BottomSheetButtonListener(logRequest, dialog, 2))

        val negativeButton = dialogView.findViewById<Button>(R.id.negativeBtn__Vlivemeet)
        negativeButton.text = "No"
        negativeButton.setOnClickListener(BottomSheetButtonListener(logRequest, dialog, 3))

        dialog.show()
    }
}
