/*
 * Handles a click on a meeting-code control by either copying the code to the clipboard with a
 * custom-layout toast, or building an invitation and opening the system share chooser. clickType
 * is fixed at construction and picks the action, so each instance serves one button.
 */
package com.telsaren.livevideochatcall

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity

class CopyOrShareClickListener(
    private val activity: OnetoOneActivity,
    private val meetingCode: String,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 copies the meeting code; any other type shares an invitation.
        when (clickType) {
            0 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied text", meetingCode)
                clipboard.setPrimaryClip(clip)

                val result = activity.resources.getString(R.string.copy_code)
                val inflater = LayoutInflater.from(activity)
                val view2 = inflater.inflate(R.layout.custom_toast, null)
                val toastTV = view2.findViewById<TextView>(R.id.toast_text)
                toastTV.text = result

                // The toast is built on the application context, then it and the inflated view are
                // passed to EventLogger.showToast with a short duration.
                val toast = Toast(activity.applicationContext)
                EventLogger.showToast(toast, Toast.LENGTH_SHORT, view2)
            }
            else -> {
                val codeLabel = "Meeting Code :- "
                // participantName must be non-null here, otherwise the !! throws a
                // NullPointerException before the chooser opens.
                val inviteText = activity.participantName!! + " is inviting you to a meeting in the We meet app!"
                // The store listing link embeds this app's package name and ends with two
                // newlines, so the code label starts a new paragraph.
                val storeLink = "https://play.google.com/store/apps/details?id=${activity.packageName}\n\n"
                val meetingLink = StringBuffer()
                    .append(inviteText)
                    .append("\n\nLive Highest quality Video Conference Meeting and Chatting available.\n\n")
                    .append(storeLink)
                    .append(codeLabel)
                    .append(meetingCode)

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "${activity.resources.getString(R.string.share_msg)}\n            $storeLink")
                // The later EXTRA_TEXT replaces the one above.
                intent.putExtra(Intent.EXTRA_TEXT, meetingLink.toString())
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                // createChooser makes the system show the app picker every time rather than using
                // a remembered default.
                activity.startActivity(Intent.createChooser(intent, "Share Link"))
            }
        }
    }
}
