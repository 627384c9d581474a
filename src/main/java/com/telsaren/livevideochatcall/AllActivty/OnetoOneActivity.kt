/*
 * Runs a one-to-one video call screen. onCreate reads the call settings from the launching Intent,
 * builds camera and mic tracks at the saved quality preset, creates a MeetingSession through
 * MeetingFactory and wires the controls to listener objects that call back into this activity. The
 * video layout is driven by track fields: refreshVideoViews and updateVideoViews attach or detach
 * those tracks on the two VideoViews and switch the local card between a full-size layout and a
 * small corner layout. Mic, webcam and quality state live in companion fields shared by all
 * instances, and quality is kept in SharedPreferences so toggleWebcam and applyQuality publish the
 * last chosen preset. onCreate must run before the toggles, since it sets qualityPrefs and the
 * session; onDestroy leaves the session, releases the video views and cancels the timer.
 */
package com.telsaren.livevideochatcall.AllActivty

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telsaren.livevideochatcall.ActivityHelper
import com.telsaren.livevideochatcall.ActivityHolder
import com.telsaren.livevideochatcall.AudioController
import com.telsaren.livevideochatcall.AudioDevice
import com.telsaren.livevideochatcall.BaseActivity
import com.telsaren.livevideochatcall.CallHelper
import com.telsaren.livevideochatcall.ChatController
import com.telsaren.livevideochatcall.ClickListener2
import androidx.core.content.ContextCompat
import com.telsaren.livevideochatcall.ConnectTimeoutTask
import com.telsaren.livevideochatcall.CopyOrShareClickListener
import com.telsaren.livevideochatcall.CustomMediaTrack
import com.telsaren.livevideochatcall.DelayedAction
import com.telsaren.livevideochatcall.DismissPopupRunnable
import com.telsaren.livevideochatcall.DispatchRunnable
import com.telsaren.livevideochatcall.FlagRunnable
import com.telsaren.livevideochatcall.EventLogger
import com.telsaren.livevideochatcall.ListenerRegistry
import com.telsaren.livevideochatcall.MediaStreamInfo
import com.telsaren.livevideochatcall.MediaTrackListener
import com.telsaren.livevideochatcall.MessageAddedListener
import com.telsaren.livevideochatcall.MeetingEventListener
import com.telsaren.livevideochatcall.MeetingEventListener2
import com.telsaren.livevideochatcall.MeetingFactory
import com.telsaren.livevideochatcall.Participant
import com.telsaren.livevideochatcall.ProgressDialogHolder
import com.telsaren.livevideochatcall.PubSubCallback
import com.telsaren.livevideochatcall.QualityPopupClickListener
import com.telsaren.livevideochatcall.R
import com.telsaren.livevideochatcall.MeetingSession
import com.telsaren.livevideochatcall.NullChecks
import com.telsaren.livevideochatcall.FragmentVisibilityUtils
import com.telsaren.livevideochatcall.util.MainApplication

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Timer

import live.videosdk.rtc.android.VideoView

import org.webrtc.ThreadUtils
import org.webrtc.VideoTrack

/**
 * Keeps call views, tracks and dialogs in public fields so the listener classes built with this
 * activity can read and change them; the companion fields are static and shared with any other
 * instance.
 */
class OnetoOneActivity : BaseActivity() {

    @JvmField var paused = false

    @JvmField var audioPaused = false

    @JvmField var meetingNameText: TextView? = null


    @JvmField var participantNameText: TextView? = null

    @JvmField var participantInitial: TextView? = null

    @JvmField var localNameText: TextView? = null

    @JvmField var callEndIcon: ImageView? = null

    @JvmField var chatIcon: ImageView? = null

    @JvmField var audioChangeIcon: ImageView? = null

    @JvmField var cameraChangeIcon: ImageView? = null

    /**
     * This device's camera track; refreshVideoViews attaches it to localVideoView when it is
     * present.
     */
    @JvmField var localVideoTrack: VideoTrack? = null

    /**
     * The remote participant's camera track; depending on the branch taken in refreshVideoViews,
     * it is shown in partVideoView or in localVideoView.
     */
    @JvmField var remoteVideoTrack: VideoTrack? = null

    /**
     * Decides in refreshVideoViews whether shareViewCard replaces participantCard;
     * onActivityResult resets it to false whenever no data comes back.
     */
    @JvmField var screenShared = false

    @JvmField var callTimeText: TextView? = null

    /**
     * Whether this is null picks the branch in both refreshVideoViews and updateVideoViews; when
     * it is set, it is rendered in partVideoView unless screenShared is true.
     */
    @JvmField var participantVideoTrack: VideoTrack? = null

    @JvmField var localNetworkIcon: ImageView? = null

    @JvmField var participantNetworkIcon: ImageView? = null

    /**
     * Set from the "participantName" extra in onCreate, with a fixed fallback when the extra is
     * missing; its first character fills participantInitial.
     */
    @JvmField var participantName: String? = null

    @JvmField var remoteParticipantName: String? = null

    @JvmField var moreIcon: ImageView? = null

    /**
     * Holds the preset label read from qualityPrefs; every mapping in this class treats any label
     * other than "HD" or "4K" like "SD".
     */
    @JvmField var selectedQuality: String? = null

    @JvmField var sdCheckIcon: ImageView? = null

    @JvmField var hdCheckIcon: ImageView? = null

    @JvmField var fourKCheckIcon: ImageView? = null

    @JvmField var sdQualityOption: LinearLayout? = null

    @JvmField var hdQualityOption: LinearLayout? = null

    @JvmField var fourKQualityOption: LinearLayout? = null

    @JvmField var qualityText: TextView? = null

    @JvmField var qualityClick: LinearLayout? = null

    @JvmField var menuPopup: PopupWindow? = null

    @JvmField var secondaryPopup: PopupWindow? = null

    @JvmField var callCutDialog: Dialog? = null

    @JvmField var leaveTalkDialog: Dialog? = null

    @JvmField var pauseDialog: Dialog? = null

    @JvmField var participantMicStatus: ImageView? = null

    @JvmField var screenNetworkIcon: ImageView? = null

    @JvmField var shareIcon: ImageView? = null

    @JvmField var copyIcon: ImageView? = null

    /**
     * Cancelled in onDestroy; a cancelled Timer cannot schedule again, so it serves one activity
     * instance only.
     */
    @JvmField val callTimer = Timer()


    @JvmField var localVideoView: VideoView? = null

    @JvmField var partVideoView: VideoView? = null

    @JvmField var participantCard: CardView? = null

    @JvmField var localCard: CardView? = null

    @JvmField var shareViewCard: CardView? = null

    @JvmField var permissionDialog: Dialog? = null

    @JvmField var exitDialog: Dialog? = null

    @JvmField var chatController: ChatController? = null

    @JvmField var callHelper: CallHelper? = null

    @JvmField var connectTimeoutTask: ConnectTimeoutTask? = null

    @JvmField var participantCount = 0

    @JvmField var speakerEnabled = false

    /**
     * Static state shared by every instance of this activity; onCreate sets six of these fields,
     * and onDestroy clears the two icon views only while they still belong to the instance being
     * destroyed.
     */
    companion object {
        @JvmField
        var screenShareActive = false

        /**
         * toggleMic flips this only after the mute or unmute call returns; onCreate resets it from
         * the "micEnabled" extra, which defaults to false.
         */
        @JvmField
        var micEnabled = true

        @JvmField
        var token: String? = null

        @JvmField
        var speakerIcon: ImageView? = null

        @JvmField
        var cameraOffIcon: ImageView? = null

        /**
         * toggleWebcam flips it and applyQuality reads it to decide whether to republish; onCreate
         * resets it from the "webcamEnabled" extra, which defaults to false.
         */
        @JvmField
        var webcamEnabled = true

        /**
         * Opened in onCreate on the "quality_pref" file; toggleWebcam and applyQuality dereference
         * it with !!, so they throw if no onCreate has run yet.
         */
        @JvmField
        var qualityPrefs: SharedPreferences? = null

        @JvmField
        var qualityChanging = false

        @JvmField
        var frontCamera = false

        // Shows the indicator while the participant has a video or audio stream, else hides it
        @JvmStatic
        fun updateVisibilityForStreams(participant: Participant, view: ImageView) {
            val streams = participant.getStreams()
            if (!streams.isEmpty()) {
                // Walks the streams in map order. A stream that is neither "video" nor "audio"
                // hides the view and the loop goes on, and the first video or audio stream shows
                // the view and returns. With kinds "data" then "audio" the view ends VISIBLE; with
                // only "data" it ends GONE.
                for (stream in participant.getStreams().values) {
                    val kind = (stream as MediaStreamInfo).streamType
                    if (!NullChecks.areEqual(kind, "video") && !NullChecks.areEqual(kind, "audio")) {
                        view.visibility = View.GONE
                        continue
                    }
                    view.visibility = View.VISIBLE
                    return
                }
                return
            }
            // A participant with no streams at all also gets the view hidden.
            view.visibility = View.GONE
        }

        @JvmStatic
        fun postDelayedAction(activity: OnetoOneActivity) {

            // Posts a DelayedAction built with code 9 to run 450 ms later, on the Looper of the
            // calling thread.
            Handler().postDelayed(
                DelayedAction(
                    9
                ), 450
            )
        }

        @JvmStatic
        fun updateVideoViews(
            oneToOneActivity: OnetoOneActivity,
            videoTrack: VideoTrack?,
            isLocal: Boolean
        ) {
            // Without a participant track, the share card is hidden and the participant card
            // shown, and only the view for the side that changed is touched: OooO0oo is called on
            // it only when videoTrack is non-null, and the view is hidden either way.
            if (oneToOneActivity.participantVideoTrack == null) {
                oneToOneActivity.shareViewCard!!.visibility = View.GONE
                oneToOneActivity.participantCard!!.visibility = View.VISIBLE
                if (isLocal) {
                    if (videoTrack != null) {
                        oneToOneActivity.localVideoView!!.OooO0oo()
                    }
                    oneToOneActivity.localVideoView!!.visibility = View.GONE

                } else {
                    if (videoTrack != null) {
                        oneToOneActivity.partVideoView!!.OooO0oo()
                    }
                    oneToOneActivity.partVideoView!!.visibility = View.GONE
                }
            } else if (!isLocal) {
                // With a participant track and a remote change, localVideoView is cleared, because
                // refreshVideoViews puts the remote track there in that layout; refreshVideoViews
                // then rebuilds the views.
                if (videoTrack != null) {
                    oneToOneActivity.localVideoView!!.OooO0oo()
                }
                oneToOneActivity.localVideoView!!.visibility = View.GONE
                oneToOneActivity.refreshVideoViews()
            } else {
                // For a local change with a participant track, an empty participant map means
                // localVideoView holds the local track, so only that view is cleared. Otherwise
                // partVideoView is cleared and the layout rebuilt. roomSession must be non-null
                // here.
                val session = oneToOneActivity.roomSession!!
                if (session.participants.size == 0) {
                    if (videoTrack != null) {
                        oneToOneActivity.localVideoView!!.OooO0oo()
                    }
                    oneToOneActivity.localVideoView!!.visibility = View.GONE
                } else {
                    if (videoTrack != null) {
                        oneToOneActivity.partVideoView!!.OooO0oo()
                    }
                    oneToOneActivity.partVideoView!!.visibility = View.GONE
                    oneToOneActivity.refreshVideoViews()
                }
            }

        }

        @JvmStatic
        fun layoutLocalCard(oneToOneActivity: OnetoOneActivity) {
            // Full-size mode, since -1 by -1 is MATCH_PARENT in both directions; it undoes the
            // corner sizing done by layoutSmallView.
            oneToOneActivity.localCard!!.layoutParams = FrameLayout.LayoutParams(-1, -1)
            val layoutParams = oneToOneActivity.localCard!!.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(30, 5, 30, 30)
            oneToOneActivity.localCard!!.requestLayout()
            // 17 is Gravity.CENTER; the initial badge grows to 220 by 220 px with 40 sp text,
            // against 120 px and 24 sp in layoutSmallView.
            oneToOneActivity.participantInitial!!.layoutParams = FrameLayout.LayoutParams(220, 220, 17)
            oneToOneActivity.participantInitial!!.textSize = 40f
            oneToOneActivity.participantInitial!!.gravity = 17
            // Shows the local name and hides participantCard, the opposite of the visibility pair
            // set in layoutSmallView.
            oneToOneActivity.localNameText!!.visibility = View.VISIBLE
            oneToOneActivity.participantInitial!!.foregroundGravity = 17
            oneToOneActivity.participantCard!!.visibility = View.GONE
        }

        @JvmStatic
        fun broadcastToParticipants(oneToOneActivity: OnetoOneActivity, msg: String?) {
            // Reads the size first and calls next() exactly that many times. An empty map makes no
            // calls, and a null msg makes the !! throw on the first participant.
            val participants = oneToOneActivity.roomSession!!.participants.values.iterator()
            val size = oneToOneActivity.roomSession!!.participants.size
            for (i in 0 until size) {
                (participants.next() as Participant).setQuality(msg!!)
            }
        }
    }

    /**
     * Listener passed when the "CHAT" topic is unsubscribed.
     */
    @JvmField var chatChannel: PubSubCallback? = null
    @JvmField var chatInput: EditText? = null
    @JvmField var chatOpen = false
    /**
     * Makes no call when offline or without a session; any exception, including a failing cast of
     * session.random, is printed and swallowed, so the caller goes on.
     */
    fun unsubscribeFromChat() {
        try {
            if (ActivityHolder.isNetworkConnected(this)) {
                val session = this.roomSession
                if (session != null) {
                    (session.random as ActivityHolder).unsubscribeFromPubSub(
                        "CHAT",
                        chatChannel
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField var bottomSheet: BottomSheetDialog? = null

    /**
     * Turning the camera off calls disableWebcam. Turning it on re-reads the saved label and
     * publishes a new camera track built from the matching preset string, with unknown labels
     * falling back to the SD preset.
     */
    fun toggleWebcam() {
        if (webcamEnabled) {
            // This bare non-null assertion is the only null check. MeetingSession is called
            // statically, so without it a missing session would go unnoticed and the call would
            // run anyway.
            roomSession!!
            MeetingSession.disableWebcam()
        } else {
            try {
                // Read fresh on every enable, so a label saved through applyQuality while the
                // camera was off takes effect here.
                selectedQuality = qualityPrefs!!.getString("selected_quality", "SD")

                when {
                    selectedQuality == "SD" -> {
                        val videoInfo: CustomMediaTrack =
                            MeetingFactory.createMediaInfo("h480p_w640p", 2, this, MeetingFactory.defaultConfig)
                        roomSession!!
                        MeetingSession.publishTrack(videoInfo)
                    }

                    selectedQuality == "HD" -> {
                        val videoInfo: CustomMediaTrack =
                            MeetingFactory.createMediaInfo("h480p_w720p", 2, this, MeetingFactory.defaultConfig)
                        roomSession!!
                        MeetingSession.publishTrack(videoInfo)
                    }

                    selectedQuality == "4K" -> {
                        val videoInfo: CustomMediaTrack =
                            MeetingFactory.createMediaInfo("h720p_w960p", 2, this, MeetingFactory.defaultConfig)
                        roomSession!!
                        MeetingSession.publishTrack(videoInfo)
                    }

                    else -> {
                        val videoInfo: CustomMediaTrack =
                            MeetingFactory.createMediaInfo("h480p_w640p", 2, this, MeetingFactory.defaultConfig)
                        roomSession!!
                        MeetingSession.publishTrack(videoInfo)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        // If enabling threw, the method returns above and the flag keeps its old value.
        webcamEnabled = !webcamEnabled
        // FlagRunnable receives the already flipped value and code 1, and runs 450 ms later on
        // this thread's Looper.
        Handler().postDelayed(FlagRunnable(this, webcamEnabled, 1), 450)
    }

    /**
     * The card becomes a quarter of the screen width by a fifth of its height. On a 1080 by 2400
     * px display that is 270 by 480 px, pinned to the bottom-right with margins of 30, 0, 60 and
     * 40 px.
     */
    fun layoutSmallView() {
        val card = localCard!!
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels / 4
        val displayMetrics1 = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics1)
        val height = displayMetrics1.heightPixels / 5
        // New params start without margins, so the margins are set afterwards; the cast below
        // works because FrameLayout.LayoutParams extends MarginLayoutParams.
        card.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.BOTTOM or Gravity.RIGHT)

        val mlp = localCard!!.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(30, 0, 60, 40)
        // Needed so the margins written into the existing params object are applied.
        localCard!!.requestLayout()
        val lparamInitial = FrameLayout.LayoutParams(120, 120, Gravity.CENTER)
        participantInitial!!.layoutParams = lparamInitial
        participantInitial!!.setTextSize(24f)
        participantInitial!!.setGravity(Gravity.CENTER)
        localNameText!!.setVisibility(View.GONE)
        participantInitial!!.setForegroundGravity(Gravity.CENTER)

        participantCard!!.setVisibility(View.VISIBLE)
    }

    /**
     * Muting passes no track, while unmuting builds a fresh mic track through MeetingFactory each
     * time. If either call throws, micEnabled keeps its old value.
     */
    fun toggleMic() {
        if (micEnabled) {
            roomSession!!
            ListenerRegistry.instance.muteMic(null)
        } else {
            val customAudioStream = MeetingFactory.createMicTrack(this)
            roomSession!!
            ListenerRegistry.instance.unmuteMic(customAudioStream, null)
        }
        micEnabled = !micEnabled
    }

    /**
     * Rebuilds which track shows in which view from participantVideoTrack, localVideoTrack,
     * remoteVideoTrack and screenShared, so callers set those fields first and then call this.
     */
    fun refreshVideoViews() {
        if (participantVideoTrack != null) {
            val session = roomSession
            val participants = if (session != null) session.participants else null
            // A present session with an empty participant map means nobody else is in the room, so
            // the local card shrinks to the corner and shows the local track. A null session falls
            // through to the else branch.
            if (session != null && participants != null && participants.isEmpty()) {
                layoutSmallView()
                val localTrack = localVideoTrack
                if (localTrack != null) {
                    val localRenderer = localVideoView
                    if (localRenderer != null) {
                        localRenderer.OooO0o(localTrack)
                        localRenderer.visibility = View.VISIBLE
                    }
                }
            } else {
                // With others present, localVideoView gives up the local track and takes the
                // remote one, and the initial shows the first character of remoteParticipantName.
                if (localVideoTrack != null) {
                    val localRenderer = localVideoView
                    if (localRenderer != null) {
                        localRenderer.OooO0oo()
                        localRenderer.visibility = View.GONE
                    }
                }
                val remoteTrack = remoteVideoTrack
                if (remoteTrack != null) {
                    val remoteRenderer = partVideoView
                    if (remoteRenderer != null) {
                        remoteRenderer.OooO0oo()
                        remoteRenderer.OooO0OO()
                    }
                    val localRenderer2 = localVideoView
                    if (localRenderer2 != null) {
                        localRenderer2.OooO0o(remoteTrack)
                        val name = remoteParticipantName
                        if (name != null) {
                            val participantNameInitial = participantInitial
                            if (participantNameInitial != null) {
                                // An empty remoteParticipantName gives an empty initial.
                                participantNameInitial.text = name.take(1)
                            }
                        }
                        localRenderer2.visibility = View.VISIBLE
                    }
                }
            }
            // When screenShared is set, the share card replaces the participant card; otherwise
            // the participant track is attached to partVideoView.
            if (screenShared) {
                participantCard?.visibility = View.GONE
                shareViewCard?.visibility = View.VISIBLE
            } else {
                val track1 = participantVideoTrack
                if (track1 != null) {
                    val renderer = partVideoView
                    if (renderer != null) {
                        renderer.OooO0o(track1)
                        renderer.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // Without a participant track this is the plain layout, with the remote track in
            // partVideoView and the local track in localVideoView.
            val remoteTrack = remoteVideoTrack
            if (remoteTrack != null) {
                val remoteRenderer3 = partVideoView
                if (remoteRenderer3 != null) {
                    remoteRenderer3.OooO0o(remoteTrack)
                    remoteRenderer3.visibility = View.VISIBLE
                }
            }
            val localTrack = localVideoTrack
            if (localTrack != null) {
                val localRenderer = localVideoView
                if (localRenderer != null) {
                    // Places the local surface above the remote surface wherever the two overlap.
                    localRenderer.setZOrderMediaOverlay(true)
                    localRenderer.OooO0o(localTrack)
                    localRenderer.visibility = View.VISIBLE
                }
            }
        }
    }

    @JvmField var recordingActive = false
    @JvmField var leaveDialog: Dialog? = null

    /**
     * Builds a new dialog on every call and stores it in leaveTalkDialog, replacing any earlier
     * reference. It is anchored bottom-end at full width and wrap-content height, with window
     * colour 0, which is transparent, and a tap outside cancels it.
     */
    fun showLeaveTalkDialog() {
        ActivityHelper.applySavedLocale(this)

        leaveTalkDialog = Dialog(this, R.style.BottomSheetDialogTheme)
        leaveTalkDialog!!.setContentView(R.layout.dialog_leaveltalk)
        leaveTalkDialog!!.setCanceledOnTouchOutside(true)
        val screenWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        EventLogger.setDialogLayout(leaveTalkDialog, screenWidth, screenHeight)
        val window: Window = leaveTalkDialog!!.window!!
        FragmentVisibilityUtils.setWindowBackgroundColor(0, window)
        EventLogger.setDialogGravity(leaveTalkDialog, Gravity.BOTTOM or Gravity.END)
        val rllLeave = leaveTalkDialog!!.findViewById<View>(R.id.rl_leave) as RelativeLayout
        // The leave row is handled by ClickListener2 with code 26.
        rllLeave.setOnClickListener(ClickListener2(this, 26))
        leaveTalkDialog!!.show()

    }

    /**
     * Saves the label even when the camera is off, so the next toggleWebcam publishes with it.
     */
    fun applyQuality(quality: String?, popup: PopupWindow) {
        val editor: SharedPreferences.Editor = qualityPrefs!!.edit()
        editor.putString("selected_quality", quality)
        editor.apply()
        qualityText!!.setText(quality)
        if (webcamEnabled) {
            // Same label-to-preset mapping as in toggleWebcam and onCreate: "HD" yields
            // "h480p_w720p", and a null or unknown label yields the SD preset.
            val qualityValue = when (quality) {
                "SD" -> "h480p_w640p"
                "HD" -> "h480p_w720p"
                "4K" -> "h720p_w960p"
                else -> "h480p_w640p"
            }
            // The popup closes after 200 ms and the preset is dispatched with code 20 after 550
            // ms, so the popup is gone before the track changes.
            Handler().postDelayed(DispatchRunnable(20, qualityValue, this), 550)
            Handler().postDelayed(DismissPopupRunnable(popup, 3), 200)
        } else {
            // With the camera off there is no track to republish, so the popup closes at once.
            popup.dismiss()
        }
    }

    /**
     * Copies the session's participants into a new list in map iteration order; an empty map gives
     * an empty list, and a null session throws.
     */
    fun getParticipants(): ArrayList<Participant> {
        val list = ArrayList<Participant>()
        val participants = roomSession!!.participants.values.iterator()
        val size = roomSession!!.participants.size
        for (i in 0 until size) {
            list.add(participants.next() as Participant)
        }
        return list
    }

    /**
     * Inflates with the given context, which need not be this activity. -1 by -2 means
     * MATCH_PARENT width and WRAP_CONTENT height; the dialog is centred and closes on back or an
     * outside tap. OK and close go to ClickListener2 codes 8 and 9.
     */
    fun showPauseDialog(context: Context) {
        ActivityHelper.applySavedLocale(this)
        pauseDialog = Dialog(context, R.style.BottomSheetDialogTheme)
        val view = View.inflate(context, R.layout.pusecltalk, null)
        pauseDialog!!.setContentView(view)
        EventLogger.setDialogLayout(pauseDialog, -1, -2)
        EventLogger.setDialogGravity(pauseDialog, Gravity.CENTER)
        pauseDialog!!.setCancelable(true)
        pauseDialog!!.setCanceledOnTouchOutside(true)
        val okClick = view.findViewById<TextView>(R.id.okclick)
        val closeClick = view.findViewById<ImageView>(R.id.clocsclick)
        okClick.setOnClickListener(ClickListener2(this, 8))
        closeClick.setOnClickListener(ClickListener2(this, 9))
        pauseDialog!!.show()
    }

    @JvmField var participantList: ArrayList<Participant>? = null
    @JvmField var cameraSwitching = false

    @JvmField var secondaryDialog: Dialog? = null

    @JvmField var confirmDialog: Dialog? = null
    /**
     * Set once the first screen capture starts on API levels above 33; later capture results then
     * only show the one-share message.
     */
    @JvmField var screenShareRequested = false

    @JvmField var onlyOneToastShown = false
    @JvmField val mediaTrackListener: MediaTrackListener = MediaTrackListener(this, 1)
    @JvmField var inForeground: Boolean = false
    // the remote participant presents (the local card then shows the remote video)
    @JvmField var audioOnly = false
    @JvmField var participantManager: MessageAddedListener? = null
    // number of sessions of this room (MeetingCreator.createMeeting result) and the task it posts
    @JvmField var receivedValue = 0
    @JvmField var pendingTask: Runnable? = null
    /**
     * Created in onCreate only when the network is connected, and set to null in onDestroy. Many
     * methods dereference it with !!, so they throw while it is null.
     */
    @JvmField var roomSession: MeetingSession? = null

    /**
     * Bound to the Looper of the thread that constructs the activity, which for an activity is the
     * main thread.
     */
    @JvmField val mainHandler = Handler()

    @JvmField var pendingMeetingId: String? = null

    /**
     * Added to the session as a listener in onCreate.
     */
    @JvmField val callListener: MeetingEventListener = MeetingEventListener(this)

/**
 * Binds the views and reads the launch extras. Only when connected does it build the session at
 * the saved quality and wire the call controls; the copy, share, audio, screen-stop and network
 * controls are wired either way.
 */
override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)
    ActivityHelper.applySavedLocale(this)
    setContentView(R.layout.activity_one_call)
    window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.black)
    callEndIcon = findViewById(R.id.ic_callEnd)
    chatIcon = findViewById(R.id.ic_chat)
    moreIcon = findViewById(R.id.ic_more)
    cameraChangeIcon = findViewById(R.id.ic_cameraChange)
    localCard = findViewById(R.id.LocalCard)
    participantCard = findViewById(R.id.ParticipantCard_meet)
    participantInitial = findViewById(R.id.txtLParticipantName_meet)
    participantNameText = findViewById(R.id.txtParticipantName_meet)
    meetingNameText = findViewById(R.id.tvName_meet)
    localNameText = findViewById(R.id.tvLocalParticipantName_meet)
    localVideoView = findViewById(R.id.lVideoView)
    partVideoView = findViewById(R.id.partVideoView)
    shareIcon = findViewById(R.id.icShare)
    copyIcon = findViewById(R.id.icCopy)
    speakerIcon = findViewById(R.id.ic_speaker)
    cameraOffIcon = findViewById(R.id.ic_cameraOff)
    audioChangeIcon = findViewById(R.id.ic_audioChange)
    callTimeText = findViewById(R.id.tv_callTime)
    qualityClick = findViewById(R.id.qulityclick)
    qualityText = findViewById(R.id.quliitytext)
    qualityPrefs = getSharedPreferences("quality_pref", MODE_PRIVATE)
    // Uses the same "SD" default as toggleWebcam.
    selectedQuality = qualityPrefs!!.getString("selected_quality", "SD")
    qualityText!!.setText(selectedQuality)
    qualityClick!!.setOnClickListener(ClickListener2(this, 10))
    localNetworkIcon = findViewById(R.id.ivLocalNetwork_meet)
    participantNetworkIcon = findViewById(R.id.ivParticipantNetwork_meret)
    screenNetworkIcon = findViewById(R.id.ic_LocalScreeNetWork)
    shareViewCard = findViewById<View>(R.id.ll_ShareView_meet) as CardView
    participantMicStatus = findViewById(R.id.ivParticipantMicStatus)
    // Both video views render mirrored.
    localVideoView!!.setMirror(true)
    partVideoView!!.setMirror(true)
    token = intent.getStringExtra("token")
    val meetingId = intent.getStringExtra("meetingId")
    // Missing extras default to mic off, webcam off and edit controls shown.
    micEnabled = intent.getBooleanExtra("micEnabled", false)
    webcamEnabled = intent.getBooleanExtra("webcamEnabled", false)
    showEditControls = intent.getBooleanExtra("editbool", true)
    participantName = intent.getStringExtra("participantName")
    if (participantName == null) {
        participantName = "John Doe"
    }
    // An empty name takes the fixed-initial path instead of substring, which would throw on an
    // empty string.
    if (participantName != null && participantName!!.isNotEmpty()) {
        participantInitial!!.setText(participantName!!.substring(0, 1))
    } else {
        participantInitial!!.setText("J")
    }
    localNameText!!.setText("You")

    val meetingIdTextView = findViewById<TextView>(R.id.txtMeetingId_meet)
    meetingIdTextView.setText(meetingId)
    // Each network check runs on its own. When offline, roomSession stays null, so no session
    // listener or call controls are set and startConnecting below is skipped.
    if (ActivityHolder.isNetworkConnected(this)) {
        MeetingFactory.meetingToken = token
        val videoInfos = HashMap<String, Any>()
        selectedQuality = qualityPrefs!!.getString("selected_quality", "SD")
        // The video track uses the saved preset and goes into the map under "video", and the mic
        // track under "mic"; createMeeting receives both.
        if (selectedQuality == "SD") {
            videoInfos["video"] =
                MeetingFactory.createMediaInfo("h480p_w640p", 1, this, MeetingFactory.defaultConfig)
        } else if (selectedQuality == "HD") {
            videoInfos["video"] =
                MeetingFactory.createMediaInfo("h480p_w720p", 1, this, MeetingFactory.defaultConfig)
        } else if (selectedQuality == "4K") {
            videoInfos["video"] =
                MeetingFactory.createMediaInfo("h720p_w960p", 1, this, MeetingFactory.defaultConfig)
        } else {
            videoInfos["video"] =
                MeetingFactory.createMediaInfo("h480p_w640p", 1, this, MeetingFactory.defaultConfig)
        }
        videoInfos["mic"] = MeetingFactory.createMicTrack(this)
        roomSession = MeetingFactory.createMeeting(
            this,
            meetingId,
            participantName,
            micEnabled,
            false,
            videoInfos
        )
    }
    if (ActivityHolder.isNetworkConnected(this)) {
        roomSession!!.addListener(callListener)
    }
    val rootView = window.decorView.rootView
    // The progress dialog is shown on the window's root view whether or not the device is
    // connected.
    ProgressDialogHolder.showProgressDialog(rootView)
    if (ActivityHolder.isNetworkConnected(this)) {
        speakerIcon!!.setOnClickListener(
            ClickListener2(
                this,
                11
            )
        )
        cameraOffIcon!!.setOnClickListener(
            ClickListener2(
                this,
                12
            )
        )
        callEndIcon!!.setOnClickListener(ClickListener2(this, 13))
        moreIcon!!.setOnClickListener(ClickListener2(this, 14))
        cameraChangeIcon!!.setOnClickListener(ClickListener2(this, 15))
        chatIcon!!.setOnClickListener(ClickListener2(this, 16))
        roomSession!!
        // Registers the audio device listener and reports the current devices to it at once
        val audioDeviceListener = MeetingEventListener2(this, 15)
        MeetingFactory.audioDeviceListener = audioDeviceListener
        val audioController: AudioController = MeetingFactory.audioController
        val selectedDevice: AudioDevice = audioController.selectedDevice
        // checkIsOnMainThread throws unless this runs on the main thread. The available devices
        // are passed as an unmodifiable copy, so later changes to the controller's set do not
        // alter what the listener received.
        ThreadUtils.checkIsOnMainThread()
        audioDeviceListener.onAudioDeviceChanged(
            selectedDevice,
            Collections.unmodifiableSet(HashSet(audioController.availableDevices))
        )
    }
    // CopyOrShareClickListener gets the meeting id with code 0 on the copy icon and code 1 on the
    // share icon.
    copyIcon!!.setOnClickListener(CopyOrShareClickListener(this, meetingId, 0))
    shareIcon!!.setOnClickListener(CopyOrShareClickListener(this, meetingId, 1))
    audioChangeIcon!!.setOnClickListener(ClickListener2(this, 3))
    // A short toast with a custom layout and the recording string appears on every create.
    val view1 = LayoutInflater.from(this).inflate(R.layout.custom_toast, null)
    val message = resources.getString(R.string.recording)
    (view1.findViewById<View>(R.id.toast_text) as TextView).setText(message)
    val toast = Toast(this.applicationContext)
    toast.setDuration(Toast.LENGTH_SHORT)
    toast.setView(view1)
    toast.show()
    findViewById<View>(R.id.tv_screenStop)
        .setOnClickListener(ClickListener2(this, 5))
    localNetworkIcon?.setOnClickListener(ClickListener2(this, 6))
    participantNetworkIcon!!.setOnClickListener(ClickListener2(this, 7))
    // Connecting starts after callListener was added, so the session already has that listener
    // when connecting begins.
    if (roomSession != null) {
        MeetingSession.startConnecting()
    }
    screenNetworkIcon!!.setOnClickListener(ClickListener2(this, 19))
    val splashPaused = SplashActivity.paused
    EventLogger.logAnalyticsEvent(MainApplication.analytics, "OnetoOneActivity_onCreate")
}
    /**
     * Back never finishes the activity directly: it opens the end-call dialog when edit controls
     * are shown, and the leave dialog otherwise.
     */
    override fun onBackPressed() {
        val splashPaused = SplashActivity.paused
        val application = MainApplication.instance
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "OnetoOneActivity_onBackPressed")
        if (showEditControls) {
            showCallCutDialog()
        } else {
            showLeaveTalkDialog()
        }
    }

    /**
     * With edit controls, the leave row, end row and divider are all shown; without them, only the
     * leave row is. Leave uses ClickListener2 code 0 and end uses code 4.
     */
    fun showCallCutDialog() {
        ActivityHelper.applySavedLocale(this)
        callCutDialog = Dialog(this, R.style.BottomSheetDialogTheme)
        callCutDialog!!.setContentView(R.layout.dialog_call_cut)
        callCutDialog!!.setCanceledOnTouchOutside(true)
        EventLogger.setDialogLayout(
            callCutDialog,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        FragmentVisibilityUtils.setWindowBackgroundColor(0, callCutDialog!!.window!!)
        EventLogger.setDialogGravity(callCutDialog, Gravity.BOTTOM or Gravity.END)
        val rlLeave = callCutDialog!!.findViewById<View>(R.id.rl_leave) as RelativeLayout
        val rl_end = callCutDialog!!.findViewById<View>(R.id.rl_end) as RelativeLayout
        val rl_view = callCutDialog!!.findViewById<View>(R.id.view) as View
        if (showEditControls) {
            rlLeave.visibility = View.VISIBLE
            rl_end.visibility = View.VISIBLE
            rl_view.visibility = View.VISIBLE
        } else {
            rlLeave.visibility = View.VISIBLE
            rl_end.visibility = View.GONE
            rl_view.visibility = View.GONE
        }
        rlLeave.setOnClickListener(ClickListener2(this, 0))
        rl_end.setOnClickListener(ClickListener2(this, 4))
        if (!callCutDialog!!.isShowing) {
            callCutDialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.applySavedLocale(this)
    }

    /**
     * Empties the session's executor list and clears the listeners on pendingQueue, then calls
     * leave and drops the session. After that, both video views are hidden and OooO0oO is called
     * on each, and the timer is cancelled.
     */
    override fun onDestroy() {
        if (roomSession != null) {
            (roomSession!!.executor as MutableList<*>).clear()
            (roomSession!!.pendingQueue as Participant).clearListeners()
            roomSession!!
            MeetingSession.leave()
            roomSession = null
        }
        if (partVideoView != null) {
            partVideoView!!.visibility = View.GONE
            partVideoView!!.OooO0oO()
        }
        if (localVideoView != null) {
            localVideoView!!.visibility = View.GONE
            localVideoView!!.OooO0oO()
        }
        callTimer.cancel()
        // The shared icons are cleared only while they still point at this instance's views, so a
        // newer instance keeps its own icons and the static fields stop referring to this
        // activity's views.
        if (speakerIcon === findViewById<ImageView>(R.id.ic_speaker)) speakerIcon = null
        if (cameraOffIcon === findViewById<ImageView>(R.id.ic_cameraOff)) cameraOffIcon = null
        super.onDestroy()
    }

    /**
     * Set from the "editbool" extra; it picks the dialog opened on back and the rows that
     * showCallCutDialog shows.
     */
    var showEditControls: Boolean = true

    /**
     * Branches only on whether data came back, not on requestCode or resultCode.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Above API 33, capture starts only while screenShareRequested is false, and the flag
            // is then set.
            if (Build.VERSION.SDK_INT > 33) {
                // redendering screen share
                if (!screenShareRequested) {
                    roomSession!!
                    MeetingSession.startScreenCapture(data)
                    screenShareRequested = true
                } else {
                    // A repeated result sets onlyOneToastShown and shows the "only one" message
                    // through EventLogger.showToast.
                    onlyOneToastShown = true
                    val message = resources.getString(R.string.only_one)
                    val inflater = LayoutInflater.from(this)
                    val layout = inflater.inflate(R.layout.custom_toast, null)
                    val textView = layout.findViewById<TextView>(R.id.toast_text)
                    textView.text = message
                    EventLogger.showToast(Toast(applicationContext), 0, layout)
                }
            } else {
                // At API 33 and below, every result that carries data starts a capture.
                roomSession!!
                MeetingSession.startScreenCapture(data)
            }
        } else {
            // With no data, refreshState runs only if sharing was on, and screenShared becomes
            // false either way.
            if (screenShared) {
                roomSession!!
                MeetingSession.refreshState()
            }
            screenShared = false
        }
    }

    /**
     * Builds the quality popup and stores its option rows and check icons in fields so the
     * listeners can reach them.
     */
    fun opendailogltalk(view: View?) {
        ActivityHelper.applySavedLocale(this)

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.dialog_menu, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow3 = PopupWindow(popupView, width, height, focusable)
        hdQualityOption = popupView.findViewById<View>(R.id.hdquulity) as LinearLayout
        fourKQualityOption = popupView.findViewById<View>(R.id.kqullity) as LinearLayout
        sdQualityOption = popupView.findViewById<View>(R.id.sdqlitry) as LinearLayout
        sdCheckIcon = popupView.findViewById<View>(R.id.addsimage) as ImageView
        hdCheckIcon = popupView.findViewById<View>(R.id.addsimage72) as ImageView
        fourKCheckIcon = popupView.findViewById<View>(R.id.layoutmm) as ImageView

        popupWindow3.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow3.isOutsideTouchable = true
        popupWindow3.isFocusable = true
        popupWindow3.setElevation(10f)
        popupWindow3.setContentView(popupView)
        // Offsets of 30 and 100 dp are converted to pixels; at density 3 that is 90 and 300 px
        // from the top-end corner.
        val xOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics
        ).toInt()
        val yOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics
        ).toInt()
        popupWindow3.showAtLocation(popupView, Gravity.TOP or Gravity.END, xOffset, yOffset)
        popupWindow3.showAsDropDown(view)

        sdQualityOption!!.setOnClickListener(QualityPopupClickListener(this, popupWindow3, 0))
        // The purchase flag only changes which codes the HD and 4K rows get: 4 and 3 when not
        // purchased, 2 and 1 when purchased. When purchased, it also hides all three check icons;
        // SD always gets code 0.
        if (!MainApplication.isPurchased) {
            fourKQualityOption!!.setOnClickListener(
                QualityPopupClickListener(
                    this,
                    popupWindow3,
                    3
                )
            )
            hdQualityOption!!.setOnClickListener(
                QualityPopupClickListener(
                    this,
                    popupWindow3,
                    4
                )
            )
        } else {
            sdCheckIcon!!.visibility = View.GONE
            hdCheckIcon!!.visibility = View.GONE
            fourKCheckIcon!!.visibility = View.GONE
            fourKQualityOption!!.setOnClickListener(
                QualityPopupClickListener(
                    this,
                    popupWindow3,
                    1
                )
            )
            hdQualityOption!!.setOnClickListener(
                QualityPopupClickListener(
                    this,
                    popupWindow3,
                    2
                )
            )
        }
    }
}
