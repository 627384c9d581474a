/*
 * Routes the click actions of the one-to-one call screen through one listener class whose
 * constructor id picks a branch in onClick: ending or leaving the call, choosing an audio device,
 * call-info popups, the host menu, the camera flip, screen sharing, the chat panel and the
 * participants sheet. Several branches build a dialog, keep it in a field of OnetoOneActivity and
 * attach new ClickListener2 instances with other ids to its buttons (8 leads to 22–24, 14 to 17
 * and 18, 16 to 20 and 21, 18 to 25). Those later ids expect the field set by the earlier branch,
 * and the `!!` throws when it is null. Most actions that reach the meeting first check the
 * network, and when offline they show a custom toast or start LiveTalkMainAct instead.
 */
package com.telsaren.livevideochatcall

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import org.webrtc.ThreadUtils

/**
 * Holds no state beyond the target activity and the id. The same class is created many times with
 * different ids, and every branch reads or writes fields of that one activity or its static flags.
 */
class ClickListener2(private val activity: OnetoOneActivity, private val clickId: Int) : View.OnClickListener {
    /**
     * The view is only needed by branches that anchor popups to it (6, 7, 19) or pass it on (10).
     * Those branches use `view!!` and throw if the click arrives with a null view.
     */
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                // Online, the chat subscription is dropped and MeetingSession.shutdown runs, but
                // only when a room session exists. Offline, the same cleanup happens and
                // LiveTalkMainAct is started instead, with no call on MeetingSession.
                val isConnected = ActivityHolder.isNetworkConnected(activity)
                if (isConnected) {
                    // The safe call skips a missing callCutDialog instead of throwing. The dismiss
                    // and unsubscribe run in both branches before anything else.
                    activity.callCutDialog?.dismiss()
                    activity.unsubscribeFromChat()
                    if (activity.roomSession != null) {
                        MeetingSession.shutdown()
                    }
                } else {
                    activity.callCutDialog?.dismiss()
                    activity.unsubscribeFromChat()
                    activity.startActivity(Intent(activity, LiveTalkMainAct::class.java))
                }
            }

            1 -> {
                // Branches 1 and 2 do the same thing: they only close exitDialog, which must
                // already exist.
                activity.exitDialog!!.dismiss()
            }

            2 -> {
                activity.exitDialog!!.dismiss()
            }


            3 -> {
                ActivityHelper.applySavedLocale(activity)
                // Lists the available audio devices in a dialog and hands the choice to
                // DialogItemClickListener in mode 1.
                val audioController = MeetingFactory.audioController
                // Snapshot of the available audio devices, taken on the main thread
                ThreadUtils.checkIsOnMainThread()
                val devices: Set<AudioDevice> = audioController.availableDevices
                // Copying into a HashSet makes the rows follow hash order, not the order
                // availableDevices returned.
                val set =
                    Collections.unmodifiableSet(HashSet(devices))
                // Each device string becomes a display label: the first character is upper-cased,
                // the rest lower-cased, and underscores become spaces. For example,
                // "SPEAKER_PHONE" gives "S" plus "peaker_phone", and then "Speaker phone". A
                // device whose string is empty would make substring(0, 1) throw.
                val arrayList = ArrayList<TaggedFlag>()
                for (audioDevice in set) {
                    val str = audioDevice.toString()
                    val sb = StringBuilder()
                    val substring = str.substring(0, 1)
                    val locale = Locale.getDefault()
                    val upperCase = substring.uppercase(locale)
                    sb.append(upperCase)
                    val remainder = str.substring(1)
                    val locale2 = Locale.getDefault()
                    val lowerCase = remainder.lowercase(locale2)
                    sb.append(lowerCase)
                    // The flag is true only for the device whose raw string, before relabelling,
                    // equals activity.pendingMeetingId.
                    arrayList.add(TaggedFlag(sb.toString().replace("_", " "), str == activity.pendingMeetingId))
                }
                val arrayAdapter =
                    AudioListAdapter(activity, R.layout.audio_device_list_layout_meet, arrayList)
                val alertDialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom)
                    .setAdapter(arrayAdapter, DialogItemClickListener(arrayList, activity, arrayAdapter, 1))
                    .create()
                val listView = alertDialog.listView
                listView.divider =
                    ColorDrawable(ContextCompat.getColor(activity, R.color.md_grey_200))
                listView.setFooterDividersEnabled(false)
                listView.addFooterView(View(activity))
                listView.dividerHeight = 2
                alertDialog.window!!.attributes.gravity = 51
                val layoutParams = WindowManager.LayoutParams()
                // The dialog's current attributes are copied first, so only width and height
                // change. Width is 60% of the display width: 1080 px gives Math.round(648.0) =
                // 648. Height -2 is WRAP_CONTENT. Assigning the copy back before show() applies
                // the size.
                layoutParams.copyFrom(alertDialog.window!!.attributes)
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                layoutParams.width = Math.round(displayMetrics.widthPixels.toDouble() * 0.6).toInt()
                layoutParams.height = -2
                alertDialog.window!!.attributes = layoutParams
                alertDialog.show()
            }

            4 -> {
                // Same flow as branch 0, except the online path calls MeetingSession.endMeeting
                // instead of shutdown.
                val isConnected = ActivityHolder.isNetworkConnected(activity)
                if (isConnected) {
                    activity.callCutDialog?.dismiss()
                    activity.unsubscribeFromChat()
                    if (activity.roomSession != null) {
                        MeetingSession.endMeeting()
                    }
                } else {
                    activity.callCutDialog?.dismiss()
                    activity.unsubscribeFromChat()
                    activity.startActivity(Intent(activity, LiveTalkMainAct::class.java))
                }
            }

            5 -> {
                // Acts only while a screen share is marked active; otherwise the click does
                // nothing.
                if (activity.screenShared) {
                    MeetingSession.refreshState()
                }
            }

            6 -> {
                // Builds the call-info popup for the room session's pendingQueue, cast to
                // Participant, and stores it in menuPopup. The cast throws ClassCastException if
                // pendingQueue holds anything else.
                val popupWindow: PopupWindow = ProgressDialogHolder.showCallInfoPopup(view!!, activity.roomSession!!.pendingQueue as Participant, activity.localNetworkIcon!!, activity, false)
                activity.menuPopup = popupWindow
                // With no remote participants, the drop-down offset depends on audioOnly: (100,
                // -380) for audio-only, (-350, -85) otherwise.
                if (activity.getParticipants().size == 0) {
                    if (activity.audioOnly) {
                        activity.menuPopup!!.showAsDropDown(activity.localNetworkIcon!!, 100, -380)
                    } else {
                        activity.menuPopup!!.showAsDropDown(
                            activity.localNetworkIcon!!,
                            -350,
                            -85
                        )
                    }
                } else {
                    // With remote participants in an audio-only call, the popup is rebuilt for the
                    // first remote participant and replaces the local one. In both cases it is
                    // then shown at offset (100, -380).
                    if (activity.audioOnly) {
                        activity.menuPopup = ProgressDialogHolder.showCallInfoPopup(
                            view,
                            activity.getParticipants()[0],
                            activity.localNetworkIcon!!,
                            activity,
                            false
                        )
                    }
                    activity.menuPopup!!.showAsDropDown(activity.localNetworkIcon!!, 100, -380)
                }
            }

            7 -> {
                val participants = activity.getParticipants()
                // Does nothing when there are no remote participants. Otherwise it shows the first
                // one's call info beside participantNetworkIcon, passing audioOnly as the last
                // flag.
                if (participants.isNotEmpty()) {
                    activity.secondaryPopup =
                        ProgressDialogHolder.showCallInfoPopup(
                            view!!,
                            participants[0],
                            activity.participantNetworkIcon!!,
                            activity,
                            activity.audioOnly
                        )
                    activity.secondaryPopup!!.showAsDropDown(activity.participantNetworkIcon, -350, -85)
                }
            }


            8 -> {
                // Closes pauseDialog, which must exist, and opens secondaryDialog, whose three
                // buttons route to ids 22, 23 and 24.
                activity.pauseDialog!!.dismiss()
                ActivityHelper.applySavedLocale(activity)
                activity.secondaryDialog = Dialog(activity, R.style.BottomSheetDialogTheme)
                val view14 = View.inflate(activity, R.layout.pusec2ltalk, null)
                activity.secondaryDialog!!.setContentView(view14)
                EventLogger.setDialogLayout(activity.secondaryDialog, -1, -2)
                EventLogger.setDialogGravity(activity.secondaryDialog, 17)
                activity.secondaryDialog!!.setCancelable(true)
                activity.secondaryDialog!!.setCanceledOnTouchOutside(true)
                val liveMeeting = view14.findViewById<TextView>(R.id.livemeeting)
                val endMeeting = view14.findViewById<TextView>(R.id.endmettijg)
                val ivclose2 = view14.findViewById<ImageView>(R.id.closeinmeting)
                // The end-meeting button appears only when showEditControls is true; the
                // live-meeting button (22) and the close icon (24) are always offered.
                if (activity.showEditControls) {
                    endMeeting.visibility = View.VISIBLE
                } else {
                    endMeeting.visibility = View.GONE
                }
                liveMeeting.setOnClickListener(ClickListener2(activity, 22))
                endMeeting.setOnClickListener(ClickListener2(activity, 23))
                ivclose2.setOnClickListener(ClickListener2(activity, 24))
                activity.secondaryDialog!!.show()
            }


            9 -> {
                // Only closes pauseDialog; a null pauseDialog throws.
                activity.pauseDialog!!.dismiss()
            }

            // Handed wholly to the activity together with the clicked view.
            10 -> activity.opendailogltalk(view)

            11 -> {
                val internetConnected = ActivityHolder.isNetworkConnected(activity)
                if (internetConnected) {
                    // The no-argument Handler binds to the looper of the current thread, here the
                    // main thread running the click. ActivityUpdateTask mode 0 therefore runs
                    // there after 500 ms; offline, nothing is posted.
                    Handler().postDelayed(ActivityUpdateTask(activity, 0), 500)
                }
            }


            12 -> {
                // cameraOffIcon is a static on OnetoOneActivity and must be set. Its clicks are
                // turned off whether or not the network is up, and only the online path posts
                // ActivityUpdateTask mode 1 after 900 ms.
                OnetoOneActivity.cameraOffIcon!!.isClickable = false
                val networkConnected = ActivityHolder.isNetworkConnected(activity)
                if (networkConnected) {
                    Handler().postDelayed(
                        ActivityUpdateTask(activity, 1),
                        900
                    )
                }
            }


            // Users with edit controls get the call-cut dialog; everyone else gets the leave
            // dialog.
            13 -> if (activity.showEditControls) {
                activity.showCallCutDialog()
            } else {
                activity.showLeaveTalkDialog()
            }


            14 -> {
                ActivityHelper.applySavedLocale(activity)
                val participantMap = activity.roomSession!!.participants
                // The count adds one to the remote entries in the map for the local user, so two
                // entries give the participants label followed by "(3)". The cast throws if the
                // session holds another Map type.
                val numParticipants = (participantMap as HashMap<*, *>).size + 1
                activity.confirmDialog = Dialog(activity, R.style.BottomSheetDialogTheme)
                activity.confirmDialog!!.setContentView(R.layout.dailog_one)
                activity.confirmDialog!!.setCanceledOnTouchOutside(true)
                activity.confirmDialog!!.setCancelable(true)
                EventLogger.setDialogLayout(activity.confirmDialog, -1, -2)
                val window = activity.confirmDialog!!.window!!
                FragmentVisibilityUtils.setWindowBackgroundColor(0, window)
                // The dialog sits at the bottom end corner. Its first row, text_one, is always
                // hidden, leaving the screen-share and participants rows, wired to ids 17 and 18.
                EventLogger.setDialogGravity(activity.confirmDialog, Gravity.END or Gravity.BOTTOM)
                val textone = activity.confirmDialog!!.findViewById<View>(R.id.text_one) as LinearLayout
                val screensharing =
                    activity.confirmDialog!!.findViewById<View>(R.id.ic_screen_sharing_app) as RelativeLayout
                val participants =
                    activity.confirmDialog!!.findViewById<View>(R.id.ic_participants_app) as RelativeLayout
                val textShare = activity.confirmDialog!!.findViewById<View>(R.id.textshreen) as TextView
                val textpartsi = activity.confirmDialog!!.findViewById<View>(R.id.textpartiy) as TextView
                textone.visibility = View.GONE
                // The share row reads stop_screen only when a share is active and
                // onlyOneToastShown is false. In the other three combinations it reads
                // share_screen.
                if (activity.screenShared) {
                    if (activity.onlyOneToastShown) {
                        textShare.text = activity.resources.getText(R.string.share_screen)
                    } else {
                        textShare.text = activity.resources.getText(R.string.stop_screen)
                    }
                } else {
                    textShare.text = activity.resources.getText(R.string.share_screen)
                }
                textpartsi.text = activity.resources.getText(R.string.participants).toString() + "(" + numParticipants + ")"
                screensharing.setOnClickListener(ClickListener2(activity, 17))
                participants.setOnClickListener(ClickListener2(activity, 18))
                activity.confirmDialog!!.show()
            }


            15 -> {
                // Each click flips cameraSwitching and sets the local preview mirror to the
                // opposite state. The mirror is on exactly when cameraSwitching ends up false.
                if (activity.cameraSwitching) {
                    activity.cameraSwitching = false
                    activity.localVideoView!!.setMirror(true)
                } else {
                    activity.cameraSwitching = true
                    activity.localVideoView!!.setMirror(false)
                }
                // Trace of the two frontCamera steps. If it was false, it flips to true, the next
                // test resets it to false and changeCam2 runs. If it was true, it flips to false
                // and no switch runs. So frontCamera is always false afterwards, and changeCam2
                // runs only when it was false on entry.
                if (OnetoOneActivity.frontCamera) {
                    OnetoOneActivity.frontCamera = false
                } else {
                    OnetoOneActivity.frontCamera = true
                }
                if (OnetoOneActivity.frontCamera) {
                    OnetoOneActivity.frontCamera = false
                    MeetingSession.changeCam2()
                }
            }

            16 -> {
                val isConnected = ActivityHolder.isNetworkConnected(activity)
                if (isConnected) {
                    // Offline, the no_network toast is shown. Online, the chat panel opens only
                    // when a room session exists and audioPaused is true; otherwise the click does
                    // nothing.
                    if (activity.roomSession != null && activity.audioPaused) {
                        ActivityHelper.applySavedLocale(activity)

                        activity.leaveDialog = Dialog(activity, R.style.BottomSheetDialogTheme2)
                        activity.leaveDialog!!.setContentView(R.layout.dailogchat)
                        EventLogger.setDialogLayout(activity.leaveDialog, -1, -1)
                        EventLogger.setDialogGravity(activity.leaveDialog, Gravity.BOTTOM)
                        activity.leaveDialog!!.setCanceledOnTouchOutside(true)
                        activity.leaveDialog!!.setCancelable(true)
                        val window = activity.leaveDialog!!.window!!
                        FragmentVisibilityUtils.setWindowBackgroundColor(0, window)
                        // ADJUST_RESIZE shrinks the dialog window around the soft keyboard instead
                        // of letting the keyboard cover the input.
                        activity.leaveDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        val layout = activity.leaveDialog!!.findViewById<View>(R.id.layout_chat)

                        val messageRcv = layout.findViewById<RecyclerView>(R.id.messageRcv)
                        val layoutManager = LinearLayoutManager(activity.applicationContext)
                        messageRcv.layoutManager = layoutManager
                        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                            -1, -1
                        )
                        messageRcv.layoutParams = layoutParams

                        val chatHeading = layout.findViewById<TextView>(R.id.chatHeading)
                        chatHeading.text = activity.resources.getText(R.string.Chat__)

                        activity.chatInput = layout.findViewById<EditText>(R.id.etmessage)
                        activity.chatInput!!.hint = activity.resources.getText(R.string.write_message)
                        activity.chatInput!!.setTextColor(activity.getColor(R.color.white))
                        activity.chatInput!!.requestFocus()
                        activity.chatInput!!.setOnTouchListener(MessageTouchListener(1))
                        // KeyboardScrollListener is called on every global layout of the chat
                        // view, including the resizes the keyboard causes.
                        val viewTreeObserver = layout.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            KeyboardScrollListener(
                                layout,
                                messageRcv,
                                activity,
                                1
                            )
                        )
                        activity.chatInput!!.onFocusChangeListener = HintFocusListener(activity, 2)
                        activity.chatInput!!.isVerticalScrollBarEnabled = true
                        activity.chatInput!!.isScrollbarFadingEnabled = false
                        // participantManager must be assigned before subscribing, because it is
                        // passed as the message listener for the "CHAT" topic. The ChatController
                        // adapter is built from the subscription result, and the `!!` throws if
                        // subscribeToPubSub returns null.
                        activity.participantManager =
                            MessageAddedListener(1, messageRcv, activity)
                        activity.chatController =
                            ChatController(
                                activity,
                                (activity.roomSession!!.random as ActivityHolder).subscribeToPubSub(
                                    "CHAT",
                                    activity.participantManager
                                )!!,
                                activity.roomSession!!
                            )
                        messageRcv.adapter = activity.chatController

                        // ScrollToBottomListener runs on each layout change of the message list,
                        // such as new rows or the keyboard resizing it.
                        messageRcv.addOnLayoutChangeListener(
                            ScrollToBottomListener(
                                1,
                                messageRcv,
                                activity
                            )
                        )
                        val ivSend = layout.findViewById<ImageView>(R.id.btnSend)
                        ivSend.setOnClickListener(ClickListener2(activity, 20))
                        val ivClose = layout.findViewById<ImageView>(R.id.ic_close)
                        // The show listener is set before show() so it fires for this showing. The
                        // dismiss listener is attached afterwards and still covers later closes
                        // from button 21 or a touch outside.
                        activity.leaveDialog!!.setOnShowListener(BottomSheetShowListener(activity, 1))
                        activity.leaveDialog!!.show()
                        ivClose.setOnClickListener(ClickListener2(activity, 21))
                        activity.leaveDialog!!.setOnDismissListener(ChatDismissListener(activity, 1))
                    }
                } else {
                    // Reached only offline: the custom toast layout is inflated, filled with the
                    // no_network text and shown through EventLogger.
                    val msg = activity.resources.getString(R.string.no_network)
                    val v = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                    val textView: TextView = v.findViewById(R.id.toast_text)
                    textView.text = msg
                    EventLogger.showToast(Toast(activity.applicationContext), 0, v)
                }
            }


            17 -> {
                // Screen-share toggle from the menu of branch 14. On the online path it ends by
                // dismissing confirmDialog, which must exist; offline, the dialog stays open
                // behind the toast.
                val internetConnected = ActivityHolder.isNetworkConnected(activity)
                if (internetConnected) {
                    if (!activity.audioOnly) {
                        if (!activity.screenShared) {
                            if (!activity.onlyOneToastShown) {
                                // Reached when the call is not audio-only, no share is active and
                                // onlyOneToastShown is false. The system consent screen starts
                                // with request code 1, so its outcome arrives in the activity's
                                // onActivityResult.
                                val mediaProjectionManager =
                                    activity.application.getSystemService("media_projection") as MediaProjectionManager
                                activity.startActivityForResult(
                                    mediaProjectionManager.createScreenCaptureIntent(),
                                    1
                                )
                            } else {
                                // Not shared, but onlyOneToastShown is true: only the only_one
                                // toast is shown, and no capture is requested.
                                val msg = activity.resources.getString(R.string.only_one)
                                val v =
                                    LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                                val textView: TextView = v.findViewById(R.id.toast_text)
                                textView.text = msg
                                EventLogger.showToast(Toast(activity.applicationContext), 0, v)
                            }
                        } else {
                            // An active share is refreshed through MeetingSession, and the
                            // only_one toast is shown.
                            MeetingSession.refreshState()
                            val msg = activity.resources.getString(R.string.only_one)
                            val v =
                                LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                            val textView: TextView = v.findViewById(R.id.toast_text)
                            textView.text = msg
                            EventLogger.showToast(Toast(activity.applicationContext), 0, v)
                        }
                        // The flag flips in all three branches above, right after the capture
                        // request starts and before its result arrives.
                        activity.screenShared = !activity.screenShared
                    } else if (activity.screenShared) {
                        MeetingSession.refreshState()
                    } else {
                        val msg = activity.resources.getString(R.string.share_cant)
                        val v = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                        val textView: TextView = v.findViewById(R.id.toast_text)
                        textView.text = msg
                        EventLogger.showToast(Toast(activity.applicationContext), 0, v)
                    }
                    activity.confirmDialog!!.dismiss()
                } else {
                    val msg = activity.resources.getString(R.string.no_network)
                    val v = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                    val textView: TextView = v.findViewById(R.id.toast_text)
                    textView.text = msg
                    EventLogger.showToast(Toast(activity.applicationContext), 0, v)
                }
            }

            18 -> {
                // Opens the participants bottom sheet. It closes confirmDialog from branch 14 at
                // the end, so that dialog must exist.
                ActivityHelper.applySavedLocale(activity)
                activity.bottomSheet = BottomSheetDialog(activity)

                val sheetView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.layout_participants_list_view__vivemeet, activity.findViewById(R.id.layout_participants))
                activity.bottomSheet!!.setContentView(sheetView)
                val rvParticipant = sheetView.findViewById<RecyclerView>(R.id.rvParticipants_met)

                ActivityHelper.applySavedLocale(activity)


                val tvHead = sheetView.findViewById<TextView>(R.id.participant_heading_meet)
                tvHead.text = activity.resources.getString(R.string.name_pants)
                val ivClose = sheetView.findViewById<ImageView>(R.id.ic_close)
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The list's minimum height is the full display height, so the list is at least as
                // tall as the screen whatever its row count.
                rvParticipant.minimumHeight = displayMetrics.heightPixels
                activity.bottomSheet!!.show()
                ivClose.setOnClickListener(ClickListener2(activity, 25))
                // callListener is added to the room session on each opening. participantList is
                // then taken from getParticipants, and the adapter (mode 1) works on that list.
                activity.roomSession!!.addListener(activity.callListener)
                activity.participantList = activity.getParticipants()
                rvParticipant.layoutManager = LinearLayoutManager(activity.applicationContext)
                rvParticipant.adapter =
                    ParticipantAdapter(activity.participantList!!, activity.roomSession!!, activity, 1)
                rvParticipant.setHasFixedSize(true)
                activity.confirmDialog!!.dismiss()
            }

            19 -> {

                // Same call-info popup as branch 6 for pendingQueue, anchored to screenNetworkIcon
                // with the last flag true and stored in secondaryPopup.
                activity.secondaryPopup =
                    ProgressDialogHolder.showCallInfoPopup(
                        view!!,
                        activity.roomSession!!.pendingQueue as Participant,
                        activity.screenNetworkIcon!!,
                        activity,
                        true
                    )
                activity.secondaryPopup!!.showAsDropDown(activity.screenNetworkIcon, -350, -85)
            }


            20 -> {
                // The text is read before the network check. Offline, it stays in the box and
                // no_network is shown.
                val message = activity.chatInput!!.text.toString()
                val isConnected = ActivityHolder.isNetworkConnected(activity)
                if (isConnected) {
                    // Any non-empty text is sent, including text made only of spaces; empty text
                    // gives please_enter_message. The box is cleared only after publishing.
                    if (message.length > 0) {
                        val meta = PublishOptions()
                        meta.setRetain(true)
                        // The topic must match the "CHAT" subscription made when the chat panel
                        // opens. The message is kept for later subscribers, as in the group chat.
                        ActivityHolder.publishToPubSub("CHAT", message, meta)
                        activity.chatInput!!.setText("")

                    } else {
                        val msg = activity.resources.getString(R.string.please_enter_message)
                        val v = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                        val textView: TextView = v.findViewById(R.id.toast_text)
                        textView.text = msg
                        EventLogger.showToast(Toast(activity.applicationContext), 0, v)
                    }
                } else {
                    val msg = activity.resources.getString(R.string.no_network)
                    val v = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                    val textView: TextView = v.findViewById(R.id.toast_text)
                    textView.text = msg
                    EventLogger.showToast(Toast(activity.applicationContext), 0, v)
                }
            }

            21 -> {
                // Closing here fires the ChatDismissListener set in branch 16.
                activity.leaveDialog!!.dismiss()
            }

            22 -> {
                // The live-meeting choice from branch 8. It sets the static qualityChanging flag
                // before the session call and skips the network check used in branches 0 and 4.
                OnetoOneActivity.qualityChanging = true
                activity.secondaryDialog!!.dismiss()
                activity.unsubscribeFromChat()
                MeetingSession.shutdown()
            }

            23 -> {
                // Same as 22, but ends the meeting with endMeeting instead of shutdown.
                OnetoOneActivity.qualityChanging = true
                activity.secondaryDialog!!.dismiss()
                activity.unsubscribeFromChat()
                MeetingSession.endMeeting()
            }

            24 -> {
                // Only closes secondaryDialog from branch 8.
                activity.secondaryDialog!!.dismiss()
            }

            25 -> {
                // Only closes the participants sheet from branch 18; the callListener added there
                // is not removed here.
                activity.bottomSheet!!.dismiss()
            }

            26 -> {
                // leaveTalkDialog is dismissed first. Online, shutdown runs without the
                // roomSession check used in branch 0; offline, LiveTalkMainAct starts.
                activity.leaveTalkDialog!!.dismiss()
                val isConnected = ActivityHolder.isNetworkConnected(activity)
                if (isConnected) {
                    activity.unsubscribeFromChat()
                    MeetingSession.shutdown()
                } else {
                    activity.unsubscribeFromChat()
                    activity.startActivity(Intent(activity, LiveTalkMainAct::class.java))
                }
            }

            else -> {
                // Fallback for any id not matched above: shutdown runs only when a room session
                // exists.
                if (activity.roomSession != null) {
                    MeetingSession.shutdown()
                }
            }
        }
    }
}
