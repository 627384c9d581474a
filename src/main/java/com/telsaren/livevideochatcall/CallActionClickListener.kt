/*
 * Routes every click on the call screen to one of many actions, picked by the fixed number given
 * when each listener is created. All branches work on the AllCallActivity passed in. Inside run
 * blocks they read and write its dialog fields, flags and meeting session. Several branches build
 * a dialog and attach new instances of this class with other numbers to its views, so actions
 * chain: 8 wires 22, 23 and 24; 13 wires 18, 20 and 21; 15 wires 16 and 17; 21 wires 25. The
 * branches that leave the call clear the grid pager adapter and the participant registry,
 * unsubscribe, and then either call into MeetingSession when online or start LiveTalkMainAct when
 * offline.
 */
package com.telsaren.livevideochatcall

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity

import java.util.Collections
import java.util.Locale

import kotlin.math.roundToInt

import org.webrtc.ThreadUtils

/**
 * The listener holds the activity strongly for as long as a view keeps it. Any actionId not
 * matched in the when, including negative numbers, falls to the activity's opendailog.
 */
class CallActionClickListener(
    private val callActivity: AllCallActivity,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * view is nullable. Branches 6 and 7 force-unwrap it and so throw on null; the else branch
     * passes it on as is.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            // Actions 0, 1 and 19 share these steps and differ only in the dialog dismissed first
            // and in whether the online path ends in shutdown (0, 19) or endMeeting (1).
            0 -> {
                callActivity.run {
                    // callCutDialog must already exist, or the !! throws before any teardown
                    // happens.
                    callCutDialog!!.dismiss()
                    // Online, the path ends in the MeetingSession call and starts no activity
                    // here. Offline, the same cleanup runs, with the unsubscribe moved first, and
                    // LiveTalkMainAct is started directly.
                    if (ActivityHolder.isNetworkConnected(this)) {
                        gridPager!!.adapter = null
                        ParticipantRegistry.instance = null
                        unsubscribeFromChatAndRaiseHand()
                        // checkNotNull throws IllegalStateException when the activity has no
                        // session, so the static shutdown is reached only with a session present.
                        checkNotNull(meetingSession)
                        MeetingSession.shutdown()
                    } else {
                        unsubscribeFromChatAndRaiseHand()
                        gridPager!!.adapter = null
                        ParticipantRegistry.instance = null
                        startActivity(Intent(this, LiveTalkMainAct::class.java))
                    }
                }
            }

            1 -> {
                callActivity.run {
                    callCutDialog!!.dismiss()
                    if (ActivityHolder.isNetworkConnected(this)) {
                        gridPager!!.adapter = null
                        ParticipantRegistry.instance = null
                        unsubscribeFromChatAndRaiseHand()
                        checkNotNull(meetingSession)
                        MeetingSession.endMeeting()
                    } else {
                        unsubscribeFromChatAndRaiseHand()
                        gridPager!!.adapter = null
                        ParticipantRegistry.instance = null
                        startActivity(Intent(this, LiveTalkMainAct::class.java))
                    }
                }
            }

            // Actions 2 and 3 do the same thing: they only dismiss infoDialog, which must be
            // non-null.
            2 -> {
                callActivity.run {
                    infoDialog!!.dismiss()
                }
            }

            3 -> {
                callActivity.run {
                    infoDialog!!.dismiss()
                }
            }

            // Action 4 builds an audio output picker from the devices the audio controller
            // reports, anchored top-left and 60% of the screen wide.
            4 -> {
                callActivity.run {
                    prepareWindow(this)
                    checkNotNull(meetingSession)
                    val audioManager = MeetingFactory.audioController
                    ThreadUtils.checkIsOnMainThread()
                    // snapshot of the audio devices currently available
                    val audioDevices = Collections.unmodifiableSet(HashSet(audioManager.availableDevices))
                    val deviceListItems: MutableList<TaggedFlag?> = ArrayList()
                    // A HashSet has no fixed iteration order, so the rows can come out in a
                    // different order each time the picker opens.
                    val size = audioDevices.size
                    for (i in 0 until size) {
                        // toTypedArray builds a fresh array on every pass, and index i takes the
                        // i-th element of the snapshot. The raw name, not the reformatted label,
                        // is compared with pendingMessage, so pendingMessage must hold the raw
                        // device name for a row to be flagged as selected.
                        val device = audioDevices.toTypedArray()[i].toString()
                        // "SPEAKER_PHONE" -> "Speaker phone"
                        val item = TaggedFlag(
                            (device.substring(0, 1).uppercase(Locale.getDefault()) + device
                                .substring(1).lowercase(
                                    Locale.getDefault()
                                )).replace("_", " "),
                            device == pendingMessage
                        )
                        deviceListItems.add(item)
                    }

                    // The same list and adapter go to DialogItemClickListener in mode 0, so a tap
                    // there can work on the very rows shown.
                    val adapter = AudioListAdapter(this, R.layout.item_audio_list, deviceListItems)
                    val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom)
                        .setAdapter(adapter, DialogItemClickListener(deviceListItems, this, adapter, 0))
                    val dialog = builder.create()

                    // listView is available once create() has run, before show, which lets it be
                    // styled first.
                    val listView = dialog.listView
                    listView.divider = ColorDrawable(ContextCompat.getColor(this, R.color.md_grey_200))
                    listView.setFooterDividersEnabled(false)
                    // Footer dividers are off, so adding an empty footer view means no divider is
                    // drawn below the last real row.
                    listView.addFooterView(View(this))
                    // This must come after the divider is set, because ListView.setDivider resets
                    // the height from the drawable's intrinsic height, and a ColorDrawable has
                    // none.
                    listView.dividerHeight = 2

                    val window = dialog.window
                    checkNotNull(window)
                    // Gravity is written into the live attributes first so that copyFrom carries
                    // it into params along with everything else.
                    window.attributes.gravity = Gravity.TOP or Gravity.LEFT
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(dialog.window!!.attributes)
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // On a display 1080 px wide, the width becomes 1080 × 0.6 = 648 px. The height
                    // wraps the rows.
                    params.width = (displayMetrics.widthPixels * 0.6).roundToInt()
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Reassigning the attributes is what applies the new width, height and gravity
                    // to the window.
                    dialog.window!!.attributes = params

                    dialog.show()
                }
            }

            // Action 5 refreshes the session state only while firstLaunch is true; otherwise the
            // click does nothing.
            5 -> {
                callActivity.run {
                    if (firstLaunch) {
                        checkNotNull(meetingSession)
                        MeetingSession.refreshState()
                    }
                }
            }

            6 -> {
                callActivity.run {
                    // Uses the first participant in the list, so an empty list throws. The offsets
                    // move the popup 350 px left and 85 px up from the icon's drop-down position.
                    val popupWindow = ProgressDialogHolder.showCallInfoPopup(view!!, getParticipantList()[0], sharePartNetworkIcon!!, this, true)
                    popupWindow.showAsDropDown(sharePartNetworkIcon, -350, -85)
                }
            }

            7 -> {
                callActivity.run {
                    // pendingQueue is cast to Participant, which throws ClassCastException if it
                    // holds anything else. A missing view or icon throws on the !!.
                    val popupWindow = ProgressDialogHolder.showCallInfoPopup(view!!, meetingSession!!.pendingQueue as Participant, localNetworkIcon!!, this, true)
                    popupWindow.showAsDropDown(localNetworkIcon, -350, -85)
                }
            }

            // Action 8 swaps pushTalkDialog for a centred choice dialog held in toastDialog. Only
            // hosts see the end-meeting row.
            8 -> {
                callActivity.run {
                    pushTalkDialog!!.dismiss()
                    prepareWindow(this)
                    toastDialog = Dialog(this, R.style.BottomSheetDialogTheme)
                    val mView = View.inflate(this, R.layout.pusec2ltalk, null)

                    toastDialog!!.setContentView(mView)

                    EventLogger.setDialogLayout(toastDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    EventLogger.setDialogGravity(toastDialog, Gravity.CENTER)
                    toastDialog!!.setCancelable(true)
                    toastDialog!!.setCanceledOnTouchOutside(true)
                    val livemeeting = mView.findViewById<TextView>(R.id.livemeeting)
                    val endmettijg = mView.findViewById<TextView>(R.id.endmettijg)
                    val closeinmeting = mView.findViewById<ImageView>(R.id.closeinmeting)
                    if (isHost) {
                        endmettijg.visibility = View.VISIBLE
                    } else {
                        endmettijg.visibility = View.GONE
                    }
                    // The rows map to action 22 (leave with shutdown), 23 (endMeeting) and 24
                    // (just close). All three read toastDialog, which this branch has just set.
                    livemeeting.setOnClickListener(CallActionClickListener(callActivity, 22))
                    endmettijg.setOnClickListener(CallActionClickListener(callActivity, 23))
                    closeinmeting.setOnClickListener(CallActionClickListener(callActivity, 24))
                    toastDialog!!.show()

                }
            }

            9 -> {
                callActivity.run {
                    pushTalkDialog!!.dismiss()
                }
            }

            // Actions 10 and 11 post CallActivityTask in modes 1 and 0 after 500 ms, on the Looper
            // of the calling thread. Offline, nothing is posted and nothing is shown.
            10 -> {
                callActivity.run {
                    if (ActivityHolder.isNetworkConnected(this)) {
                        Handler().postDelayed(CallActivityTask(callActivity, 1), 500)
                    }
                }
            }

            11 -> {
                callActivity.run {
                    if (ActivityHolder.isNetworkConnected(this)) {
                        Handler().postDelayed(CallActivityTask(callActivity, 0), 500)
                    }
                }
            }

            // Action 12 opens the cut dialog for hosts and the leave dialog for everyone else.
            12 -> {
                callActivity.run {
                    if (isHost) {
                        showCallCutDialog()
                    } else {
                        showLeaveDialog()
                    }
                }
            }

            13 -> {
                // The count is the size of the participants map plus one. For example, 3 map
                // entries show as "Participants(4)". The cast throws if participants is not a Map.
                val participantCount = (callActivity.meetingSession!!.participants as Map<*, *>).size + 1

                callActivity.run {
                    prepareWindow(this)
                    optionDialog = Dialog(this, R.style.BottomSheetDialogTheme)
                    optionDialog!!.setContentView(R.layout.dailog_one)
                    optionDialog!!.setCanceledOnTouchOutside(true)
                    optionDialog!!.setCancelable(true)
                    EventLogger.setDialogLayout(optionDialog, 
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // A transparent window background lets the layout's own shape show at the
                    // bottom-end corner.
                    FragmentVisibilityUtils.setWindowBackgroundColor(Color.TRANSPARENT, optionDialog!!.window!!)
                    EventLogger.setDialogGravity(optionDialog, Gravity.BOTTOM or Gravity.END)

                    val shareScreen = optionDialog!!.findViewById<View>(R.id.text_one) as LinearLayout
                    val shareScreenIcon = optionDialog!!.findViewById<View>(R.id.ic_screen_sharing_app) as RelativeLayout
                    val screenParticipants = optionDialog!!.findViewById<View>(R.id.ic_participants_app) as RelativeLayout
                    val textshreen = optionDialog!!.findViewById<View>(R.id.textshreen) as TextView
                    val textpartiy = optionDialog!!.findViewById<View>(R.id.textpartiy) as TextView
                    // stop_screen shows only when firstLaunch is true and onlyOneWarned is false.
                    // Every other combination shows share_screen.
                    if (firstLaunch) {
                        if (onlyOneWarned) {
                            textshreen.text = resources.getText(R.string.share_screen)
                        } else {
                            textshreen.text = resources.getText(R.string.stop_screen)
                        }
                    } else {
                        textshreen.text = resources.getText(R.string.share_screen)
                    }
                    // The count is added straight after the label with no space, e.g.
                    // "Participants(4)".
                    textpartiy.text = "${resources.getText(R.string.participants)}($participantCount)"
                    // The row found as text_one starts action 18, which publishes a raise-hand
                    // message. The screen-sharing icon starts action 20.
                    shareScreen.setOnClickListener(CallActionClickListener(callActivity, 18))
                    shareScreenIcon.setOnClickListener(CallActionClickListener(callActivity, 20))
                    screenParticipants.setOnClickListener(CallActionClickListener(callActivity, 21))
                    optionDialog!!.show()
                }
            }

            // Action 14 flips screenShareActive. Traced: from false it becomes true, is then set
            // back to false, and changeCam2 runs. From true it becomes false and nothing else
            // happens. Either way the flag ends false.
            14 -> {
                OnetoOneActivity.screenShareActive = if (OnetoOneActivity.screenShareActive) {
                    false
                } else {
                    true
                }
                if (OnetoOneActivity.screenShareActive) {
                    OnetoOneActivity.screenShareActive = false
                    checkNotNull(callActivity.meetingSession)
                    MeetingSession.changeCam2()
                }
            }

            // Action 15 builds the chat dialog only when online, with a session present and
            // chatVisible set. Otherwise the click gives no feedback.
            15 -> {
                callActivity.run {
                    if (ActivityHolder.isNetworkConnected(this)) {
                        if (callActivity.meetingSession != null) {
                            if (chatVisible) {
                                prepareWindow(this)
                                chatOpen = Dialog(this, R.style.BottomSheetDialogTheme2)
                                chatOpen!!.setContentView(R.layout.dailogchat)
                                EventLogger.setDialogLayout(chatOpen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                EventLogger.setDialogGravity(chatOpen, Gravity.BOTTOM)
                                chatOpen!!.setCanceledOnTouchOutside(true)
                                chatOpen!!.setCancelable(true)
                                FragmentVisibilityUtils.setWindowBackgroundColor(Color.TRANSPARENT, chatOpen!!.window!!)
                                chatOpen!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                // These lookups only work after setContentView, because the views
                                // come from the dialog's content.
                                var view1 = chatOpen!!.findViewById<View>(R.id.layout_chat)
                                var rvMessages = view1.findViewById<RecyclerView>(R.id.messageRcv)
                                rvMessages.run {
                                    layoutManager = LinearLayoutManager(applicationContext)
                                    layoutParams = RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                }
                                var heading = view1.findViewById<TextView>(R.id.chatHeading)
                                heading.text = resources.getText(R.string.Chat__)
                                // The input is stored in meetingIdInput, the field that action 16
                                // reads when sending.
                                meetingIdInput = view1.findViewById<EditText>(R.id.etmessage)
                                meetingIdInput!!.setHint(resources.getText(R.string.write_message))
                                meetingIdInput!!.setTextColor(this.getColor(R.color.white))
                                meetingIdInput!!.requestFocus()
                                // Returning false leaves the EditText to handle the touch itself,
                                // while the parent is told it may intercept again.
                                meetingIdInput!!.setOnTouchListener { view, _ ->
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                    false
                                }
                                // This runs on the first layout pass of the chat view only. That
                                // pass posts a scroll to the last item 100 ms later.
                                view1.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // Removing the listener first keeps this to one run. The
                                        // adapter read in the posted block is assigned below,
                                        // before show, so it is in place when the first layout
                                        // happens.
                                        view1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        mainHandler.postDelayed({
                                            rvMessages.scrollToPosition(rvMessages.adapter!!.itemCount - 1)
                                        }, 100)
                                    }
                                })
                                // The hint is cleared 500 ms after focus is gained and restored
                                // 500 ms after it is lost. Each post holds the view until it runs.
                                meetingIdInput!!.onFocusChangeListener =
                                    View.OnFocusChangeListener { hintView, hasFocus ->
                                        if (hasFocus) {
                                            mainHandler.postDelayed({
                                                (hintView as EditText).hint = ""
                                            }, 500)
                                        } else {
                                            mainHandler.postDelayed({
                                                (hintView as EditText).hint = resources.getText(R.string.write_message)
                                            }, 500)
                                        }
                                    }
                                meetingIdInput!!.setVerticalScrollBarEnabled(true)
                                meetingIdInput!!.setScrollbarFadingEnabled(false)
                                // The listener in mode 0 gets the RecyclerView and is passed to
                                // the CHAT subscription as its callback.
                                gridLayoutHelper = MessageAddedListener(0, rvMessages, callActivity)
                                // random must be an ActivityHolder or the cast throws, and a null
                                // subscription result throws on the !!.
                                var chatTopic = (callActivity.meetingSession!!.random as ActivityHolder).subscribeToPubSub("CHAT", gridLayoutHelper)!!
                                // ChatController is built on the subscribed topic and the session,
                                // and is the list's adapter.
                                meetingView = ChatController(callActivity, chatTopic, callActivity.meetingSession!!)
                                rvMessages.adapter = meetingView
                                // bottom below oldBottom means the list got shorter, e.g. from
                                // 1800 to 1100 when the resize input mode makes room for the
                                // keyboard. The list then scrolls to its last item 100 ms later.
                                rvMessages.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                                    if (bottom < oldBottom) {
                                        mainHandler.postDelayed({
                                            rvMessages.scrollToPosition(rvMessages.adapter!!.itemCount - 1)
                                        }, 100)
                                    }
                                }

                                view1.findViewById<View>(R.id.btnSend).setOnClickListener(CallActionClickListener(callActivity, 16))
                                var view = view1.findViewById<ImageView>(R.id.ic_close)
                                // In a plain Dialog the design_bottom_sheet view may be absent, in
                                // which case ?.let skips this. When present, height -1 is
                                // MATCH_PARENT and the sheet is forced fully expanded.
                                chatOpen!!.setOnShowListener { dialog ->
                                    (dialog as Dialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                                        ?.let {
                                            (it.layoutParams as FrameLayout.LayoutParams).apply {
                                                height = -1
                                            }
                                            BottomSheetBehavior.from<View>(it)
                                                .setState(BottomSheetBehavior.STATE_EXPANDED)
                                        }
                                }
                                chatOpen!!.show()
                                // The close icon starts action 17, which dismisses chatOpen.
                                view.setOnClickListener(CallActionClickListener(callActivity, 17))
                                // Only the dismiss path resets isChatOpen; this branch never sets
                                // it to true.
                                chatOpen!!.setOnDismissListener {
                                    isChatOpen = false
                                }
                            }
                        }
                    }
                }
            }

            // Action 16 reads the chat input set up by action 15, so it throws if the chat was
            // never opened. Offline, the typed text is kept and a toast is shown.
            16 -> {
                callActivity.run {
                    val messageSend = meetingIdInput!!.text.toString()
                    if (ActivityHolder.isNetworkConnected(this)) {
                        // Only a non-empty message is published on CHAT with retain set, and the
                        // input is cleared after the publish call. An empty input gets a toast and
                        // nothing is sent.
                        if (messageSend.isNotEmpty()) {
                            val publishOptions = PublishOptions()
                            publishOptions.setRetain(true)
                            ActivityHolder.publishToPubSub("CHAT", messageSend, publishOptions)
                            meetingIdInput!!.setText("")
                        } else {
                            val message = resources.getString(R.string.please_enter_message)
                            val inflater = LayoutInflater.from(this)
                            val layout = inflater.inflate(R.layout.custom_toast, null)
                            val text = layout.findViewById<TextView>(R.id.toast_text)
                            text.text = message
                            val toast = Toast(this.applicationContext)
                            EventLogger.showToast(toast, 0, layout)
                        }
                    } else {
                        val message = resources.getString(R.string.no_network)
                        val inflater = LayoutInflater.from(this)
                        val layout = inflater.inflate(R.layout.custom_toast, null)
                        val text = layout.findViewById<TextView>(R.id.toast_text)
                        text.text = message
                        val toast = Toast(this.applicationContext)
                        EventLogger.showToast(toast, 0, layout)
                    }
                }
            }

            17 -> {
                callActivity.run {
                    chatOpen!!.dismiss()
                }
            }

            // Action 18 publishes a fixed text on RAISE_HAND with default options. optionDialog is
            // dismissed on both the online and offline paths.
            18 -> {
                callActivity.run {
                    if (ActivityHolder.isNetworkConnected(this)) {
                        var json = "Raise Hand by Me"
                        val publishOptions = PublishOptions()
                        ActivityHolder.publishToPubSub("RAISE_HAND", json, publishOptions)
                        optionDialog!!.dismiss()
                    } else {
                        optionDialog!!.dismiss()
                        val message = resources.getString(R.string.no_network)
                        val inflater = LayoutInflater.from(this)
                        val layout = inflater.inflate(R.layout.custom_toast, null)
                        val text = layout.findViewById<TextView>(R.id.toast_text)
                        text.text = message
                        val toast = Toast(this.applicationContext)
                        EventLogger.showToast(toast, 0, layout)
                    }
                }
            }

            19 -> {
                callActivity.run {
                    leaveDialog!!.dismiss()
                    if (ActivityHolder.isNetworkConnected(this)) {
                        gridPager!!.adapter = null
                        ParticipantRegistry.instance = null
                        unsubscribeFromChatAndRaiseHand()
                        checkNotNull(meetingSession)
                        MeetingSession.shutdown()
                    } else {
                        unsubscribeFromChatAndRaiseHand()
                        gridPager!!.adapter = null
                        ParticipantRegistry.instance = null
                        startActivity(Intent(this, LiveTalkMainAct::class.java))
                    }
                }
            }

            // Action 20 decides on screen sharing from screenSharing, firstLaunch and
            // onlyOneWarned. Offline, it only dismisses the dialog and shows a toast.
            20 -> {
                callActivity.run {
                    if (ActivityHolder.isNetworkConnected(this)) {
                        // When screenSharing is false: with firstLaunch and onlyOneWarned both
                        // false, a capture request is started; with firstLaunch false and
                        // onlyOneWarned true, only_one is shown; with firstLaunch true, state is
                        // refreshed and only_one is shown.
                        if (!screenSharing) {
                            if (!firstLaunch) {
                                if (!onlyOneWarned) {
                                    val mediaProjectionManager =
                                        application.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                                    // The user's answer comes back to the activity's
                                    // onActivityResult with request code 5.
                                    startActivityForResult(
                                        mediaProjectionManager.createScreenCaptureIntent(),
                                        5
                                    )
                                } else {
                                    val message = resources.getString(R.string.only_one)
                                    val inflater = LayoutInflater.from(this)
                                    val layout = inflater.inflate(R.layout.custom_toast, null)
                                    val text = layout.findViewById<TextView>(R.id.toast_text)
                                    text.text = message
                                    val toast = Toast(this.applicationContext)
                                    EventLogger.showToast(toast, 0, layout)
                                }
                            } else {
                                MeetingSession.refreshState()
                                val message = resources.getString(R.string.only_one)
                                val inflater = LayoutInflater.from(this)
                                val layout = inflater.inflate(R.layout.custom_toast, null)
                                val text = layout.findViewById<TextView>(R.id.toast_text)
                                text.text = message
                                val toast = Toast(this.applicationContext)
                                EventLogger.showToast(toast, 0, layout)
                            }
                            // firstLaunch flips on every path through this block, whether or not
                            // capture was requested. For example, false becomes true even after
                            // only the only_one toast.
                            firstLaunch = !firstLaunch
                        } else {
                            // When screenSharing is true, firstLaunch is left as it is: true
                            // refreshes state, false shows share_cant.
                            if (firstLaunch) {
                                checkNotNull(meetingSession)
                                MeetingSession.refreshState()
                            } else {
                                val message = resources.getString(R.string.share_cant)
                                val inflater = LayoutInflater.from(this)
                                val layout = inflater.inflate(R.layout.custom_toast, null)
                                val text = layout.findViewById<TextView>(R.id.toast_text)
                                text.text = message
                                val toast = Toast(this.applicationContext)
                                EventLogger.showToast(toast, 0, layout)
                            }
                        }
                        // On every online path the options dialog closes after the decision.
                        optionDialog!!.dismiss()

                    } else {
                        optionDialog!!.dismiss()
                        val message = resources.getString(R.string.no_network)
                        val inflater = LayoutInflater.from(this)
                        val layout = inflater.inflate(R.layout.custom_toast, null)
                        val text = layout.findViewById<TextView>(R.id.toast_text)
                        text.text = message
                        val toast = Toast(this.applicationContext)
                        EventLogger.showToast(toast, 0, layout)
                    }
                }
            }

            // Action 21 opens the participants bottom sheet and then closes the options dialog.
            21 -> {
                callActivity.run {
                    prepareWindow(this)
                    bottomSheetMenu = BottomSheetDialog(this)
                    // With a non-null root, LayoutInflater.inflate(res, root) attaches the layout
                    // to that root and returns the root, not the new layout.
                    val layoutParticipants = LayoutInflater.from(this.applicationContext).inflate(
                        R.layout.layout_participants_list_view__vivemeet,
                        findViewById<ViewGroup>(R.id.layout_participants)
                    )

                    bottomSheetMenu!!.setContentView(layoutParticipants)

                    var rvParticipants = layoutParticipants.findViewById<RecyclerView>(R.id.rvParticipants_met)
                    var view = layoutParticipants.findViewById<ImageView>(R.id.ic_close)
                    prepareWindow(this)
                    val heading = layoutParticipants.findViewById<TextView>(R.id.participant_heading_meet)
                    heading.text = resources.getString(R.string.name_pants)
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // The list's minimum height is set to the full display height in pixels, e.g.
                    // 2340 px, so the sheet opens tall even with few rows.
                    rvParticipants.setMinimumHeight(displayMetrics.heightPixels)
                    bottomSheetMenu!!.show()
                    view.setOnClickListener(CallActionClickListener(callActivity, 25))
                    callActivity.run {
                        // meetingCallback is added to the session each time this action runs.
                        // participantList is stored on the activity and shared with the adapter in
                        // mode 0.
                        meetingSession!!.addListener(meetingCallback)
                        participantList = getParticipantList()
                        rvParticipants.run {
                            layoutManager = LinearLayoutManager(applicationContext)
                            adapter = ParticipantAdapter(participantList!!, meetingSession!!, callActivity, 0)
                            setHasFixedSize(true)
                        }
                    }
                    optionDialog!!.dismiss()
                }
            }


            // Actions 22 and 23 run with no network check. They set the static sharingPaused flag
            // before teardown and differ only in shutdown versus endMeeting.
            22 -> {
                callActivity.run {
                    AllCallActivity.sharingPaused = true
                    toastDialog!!.dismiss()
                    gridPager!!.adapter = null
                    ParticipantRegistry.instance = null
                    unsubscribeFromChatAndRaiseHand()
                    checkNotNull(meetingSession)
                    MeetingSession.shutdown()
                }
            }

            23 -> {
                callActivity.run {
                    AllCallActivity.sharingPaused = true
                    toastDialog!!.dismiss()
                    gridPager!!.adapter = null
                    ParticipantRegistry.instance = null
                    unsubscribeFromChatAndRaiseHand()
                    checkNotNull(meetingSession)
                    MeetingSession.endMeeting()
                }
            }

            // Action 24 only closes the choice dialog and leaves the call running.
            24 -> {
                callActivity.run {
                    toastDialog!!.dismiss()

                }
            }

            // Action 25 closes the participants sheet. The listener added by action 21 stays on
            // the session.
            25 -> {
                callActivity.run {
                    bottomSheetMenu!!.dismiss()
                }

            }

            else -> {
                // Any other actionId hands the clicked view, which may be null, to opendailog.
                callActivity.run {
                    opendailog(view)
                }
            }
        }
    }
}
