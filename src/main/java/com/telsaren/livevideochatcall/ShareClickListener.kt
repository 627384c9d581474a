/*
 * Handles the join taps of a meeting preview and of its watch-ad dialog. ShareClickListener checks
 * the network, then either opens the call screen directly or builds the watch-ad dialog on the
 * activity and hands its rows to JoinClickListener and ShareVideoClickListener. JoinClickListener,
 * built for either the preview or the join screen, shows the loaded rewarded ad and opens the call
 * when the ad closes, or opens it at once when no ad is loaded. Both pass token, meeting id and
 * name as extras with camera and mic off. The dialog must be stored on the activity before
 * JoinClickListener runs, because JoinClickListener dismisses it.
 */
package com.telsaren.livevideochatcall

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity
import com.telsaren.livevideochatcall.AllActivty.JoinActivity
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity
import com.telsaren.livevideochatcall.util.MainApplication

// Joins directly for premium or ad-free users, otherwise offers the watch-ad dialog first.
class ShareClickListener(
    private val activity: Share_Video_Activity,
    private val types: Array<String>,
    private val meetingId: String
) : View.OnClickListener {
    /**
     * Only a connected active network lets the tap go on; with no network, or one that is not
     * connected, the tap always ends in the no-network toast.
     */
    override fun onClick(v: View?) {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            // Premium users skip the dialog, and so do purchased users in the final else branch;
            // the watch-ad dialog appears only when neither flag is set.
            if (LiveTalkMainAct.isPremium) {
                startMeeting()
            } else if (!MainApplication.isPurchased) {
                val meetingType = Share_Video_Activity.meetingType
                val token = Share_Video_Activity.token
                // participantName is read with !!, so it must already be set on
                // Share_Video_Activity before the tap.
                val participantName = Share_Video_Activity.participantName!!
                ActivityHelper.applySavedLocale(activity)
                // The dialog is kept on the activity so that JoinClickListener can dismiss it
                // after a choice.
                activity.dialog = Dialog(activity, R.style.BottomSheetDialogTheme)
                val dialogView = View.inflate(activity, R.layout.watchadd_dailog, null)
                activity.dialog!!.setContentView(dialogView)
                EventLogger.setDialogLayout(activity.dialog, -1, -2)
                EventLogger.setDialogGravity(activity.dialog, 17)
                activity.dialog!!.setCancelable(true)
                activity.dialog!!.setCanceledOnTouchOutside(true)
                val watchAd = dialogView.findViewById<LinearLayout>(R.id.whatchadd)
                val subscribe = dialogView.findViewById<LinearLayout>(R.id.subforpremium)
                // The watch-ad row gets a JoinClickListener carrying this listener's meeting id
                // and types; the subscribe row gets a ShareVideoClickListener built with the
                // argument 3.
                watchAd.setOnClickListener(
                    JoinClickListener(activity, meetingType, types, token, meetingId, participantName)
                )
                subscribe.setOnClickListener(ShareVideoClickListener(activity, 3))
                activity.dialog!!.show()
            } else {
                startMeeting()
            }
        } else {
            // The custom toast layout is built by hand and passed to EventLogger.showToast with a
            // short duration; JoinClickListener repeats the same block.
            val msg: String = activity.resources.getString(R.string.no_network)
            val inflater = LayoutInflater.from(activity)
            val layout = inflater.inflate(R.layout.custom_toast, null)
            val text = layout.findViewById<TextView>(R.id.toast_text)
            text.text = msg
            val toast = Toast(activity.applicationContext)
            EventLogger.showToast(toast, Toast.LENGTH_SHORT, layout)
        }
    }

    /**
     * Maps the static Share_Video_Activity.meetingType onto a call screen: a value equal to
     * types[0] gives OnetoOneActivity, and a value equal to types[1] gives AllCallActivity. For
     * example, with types = ["a", "b"] and meetingType "b", AllCallActivity opens. types needs at
     * least two entries, and meetingType must match one of them, because the intent is unwrapped
     * with !!.
     */
    private fun startMeeting() {
        val intent: Intent? = if (Share_Video_Activity.meetingType == types[0]) {
            Intent(activity, OnetoOneActivity::class.java)
        } else if (Share_Video_Activity.meetingType == types[1]) {
            Intent(activity, AllCallActivity::class.java)
        } else {
            null
        }
        // The token and name come from the activity's statics and the id from this listener;
        // camera and mic are off and editbool is true. finish() then closes the preview screen.
        intent!!.putExtra("token", Share_Video_Activity.token)
        intent.putExtra("meetingId", meetingId)
        intent.putExtra("webcamEnabled", false)
        intent.putExtra("micEnabled", false)
        intent.putExtra("editbool", true)
        intent.putExtra("participantName", Share_Video_Activity.participantName)
        activity.startActivity(intent)
        activity.finish()
    }
}

// Shows the rewarded ad before joining, or joins directly when no ad is loaded. Built by the
// preview's watch-ad dialog (Share_Video_Activity) or by the join screen's (JoinActivity).
class JoinClickListener private constructor(
    private val shareActivity: Share_Video_Activity?,
    private val joinActivity: JoinActivity?,
    private val selection: Array<String>?,
    private val types: Array<String>,
    private val token: String?,
    private val meetingId: String,
    private val nameInput: EditText?
) : View.OnClickListener {

    /**
     * The preview variant leaves joinActivity, selection and nameInput null, so onClick takes the
     * Share_Video_Activity path and reads the type, token and name from that class's statics.
     */
    constructor(
        activity: Share_Video_Activity,
        meetingType: String?,
        types: Array<String>,
        token: String?,
        meetingId: String,
        participantName: String
    ) : this(activity, null, null, types, token, meetingId, null)

    /**
     * The join-screen variant sets joinActivity, which makes onClick delegate to
     * joinFromJoinScreen; there, selection[0] picks the call type and nameInput supplies the name.
     */
    constructor(
        activity: JoinActivity,
        selection: Array<String>,
        types: Array<String>,
        token: String,
        meetingId: String,
        nameInput: EditText
    ) : this(null, activity, selection, types, token, meetingId, nameInput)

    /**
     * Each constructor sets exactly one of joinActivity and shareActivity, so returning early here
     * keeps the !! on shareActivity from running for the join screen.
     */
    override fun onClick(v: View?) {
        if (joinActivity != null) {
            joinFromJoinScreen(joinActivity)
            return
        }
        val activity = shareActivity!!
        if (LiveTalkMainAct.rewardedAd != null) {
            // The callback is set before show() so that dismissal is seen; the meeting opens once
            // the ad is closed, or at once if the ad cannot be shown.
            LiveTalkMainAct.rewardedAd!!.fullScreenContentCallback = object: FullScreenContentCallback(){
                // This uses the same type-to-screen mapping and extras as
                // ShareClickListener.startMeeting, with the activity captured before the ad was
                // shown.
                override fun onAdDismissedFullScreenContent() {
                    val intent: Intent? = if (Share_Video_Activity.meetingType == types[0]){
                        Intent(activity, OnetoOneActivity::class.java)
                    }else if (Share_Video_Activity.meetingType == types[1]){
                        Intent(activity, AllCallActivity::class.java)
                    }else{
                        null
                    }
                    intent!!.putExtra("token", Share_Video_Activity.token)
                    intent.putExtra("meetingId", meetingId)
                    intent.putExtra("webcamEnabled", false)
                    intent.putExtra("micEnabled", false)
                    intent.putExtra("editbool",true)
                    intent.putExtra("participantName", Share_Video_Activity.participantName)
                    activity.startActivity(intent)
                    activity.finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            // The reward listener is empty: joining depends only on the ad closing, not on whether
            // a reward was earned.
            LiveTalkMainAct.rewardedAd!!.show(activity, OnUserEarnedRewardListener { rewardItem ->
            })
        } else {
            // With no ad loaded, the network is checked again through ActivityHolder before the
            // call screen opens.
            if (ActivityHolder.isNetworkConnected(activity)){
                val intent: Intent? = if (Share_Video_Activity.meetingType == types[0]){
                    Intent(activity, OnetoOneActivity::class.java)
                }else if (Share_Video_Activity.meetingType == types[1]){
                    Intent(activity, AllCallActivity::class.java)
                }else{
                    null
                }
                intent!!.putExtra("token", Share_Video_Activity.token)
                intent.putExtra("meetingId", meetingId)
                intent.putExtra("webcamEnabled", false)
                intent.putExtra("micEnabled", false)
                intent.putExtra("editbool",true)
                intent.putExtra("participantName", Share_Video_Activity.participantName)
                activity.startActivity(intent)
                activity.finish()
            }else{
                val msg: String = activity.resources.getString(R.string.no_network)
                val inflater = LayoutInflater.from(activity)
                val layout = inflater.inflate(R.layout.custom_toast, null)
                val text = layout.findViewById<TextView>(R.id.toast_text)
                text.text = msg
                val toast = Toast(activity.applicationContext)
                EventLogger.showToast(toast,Toast.LENGTH_SHORT,layout)
            }

        }
        // The dialog is dismissed on both branches right after show() or startActivity returns,
        // not when the ad closes; activity.dialog must have been set by ShareClickListener.
        activity.dialog!!.dismiss()
    }


    // Join screen: the rewarded ad runs with InterstitialAdCallback2, which opens the call when the
    // ad is closed; with no ad loaded the call opens at once (network permitting).
    private fun joinFromJoinScreen(activity: JoinActivity) {
        // The shared ad is read once into a local, so the null check, the callback assignment and
        // show() all act on the same object.
        val rewardedAd = LiveTalkMainAct.rewardedAd
        if (rewardedAd != null) {
            rewardedAd.fullScreenContentCallback =
                InterstitialAdCallback2(activity, selection, types, token, meetingId, nameInput)
            rewardedAd.show(activity, MultiTypeHandler(1))
        } else if (ActivityHolder.isNetworkConnected(activity)) {
            // A selection[0] equal to types[0] picks OnetoOneActivity, and any other value picks
            // AllCallActivity. For example, selection[0] = types[1] opens AllCallActivity.
            val intent = if (selection!![0] == types[0]) {
                Intent(activity, OnetoOneActivity::class.java)
            } else {
                Intent(activity, AllCallActivity::class.java)
            }
            intent.putExtra("token", token)
            intent.putExtra("meetingId", meetingId)
            intent.putExtra("webcamEnabled", false)
            intent.putExtra("micEnabled", false)
            // Unlike the preview path, editbool is false here, the token comes from the
            // constructor, the name is the trimmed text of nameInput, and the join screen is not
            // finished.
            intent.putExtra("editbool", false)
            intent.putExtra("participantName", nameInput!!.text.toString().trim())
            activity.startActivity(intent)
        } else {
            val msg: String = activity.resources.getString(R.string.no_network)
            val layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
            layout.findViewById<TextView>(R.id.toast_text).text = msg
            EventLogger.showToast(Toast(activity.applicationContext), Toast.LENGTH_SHORT, layout)
        }
        // Dismissal follows every branch, so JoinActivity.dialog must be non-null by the time this
        // runs.
        activity.dialog!!.dismiss()
    }
}
