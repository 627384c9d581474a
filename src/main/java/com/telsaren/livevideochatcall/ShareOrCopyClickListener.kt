/*
 * Handles a tap on a meeting code in one of two ways, fixed by mode at construction. Mode 0 puts
 * the code on the clipboard as plain text and shows the custom toast layout with the copy_code
 * string. Any other value builds an invitation text from the participant name, a store link made
 * from the package name, and the code, then opens a chooser to send it.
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

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity

/**
 * Click listener for a meeting code in AllCallActivity:
 *   mode 0     → copy the code to the clipboard and confirm with a custom toast
 *   other mode → open the system share sheet with a meeting invitation
 */
class ShareOrCopyClickListener(
    val activity: AllCallActivity,
    val code: String,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData

                // "Copied text" is only the clip's label; the clip's content is code alone.
                clip = ClipData.newPlainText("Copied text", code)
                clipboard.setPrimaryClip(clip)

                val text = activity.resources.getString(R.string.copy_code)
                val inflater = LayoutInflater.from(activity)
                val layout = inflater.inflate(
                    R.layout.custom_toast, null
                )

                // set your text to TextView
                val textView: TextView = layout.findViewById(R.id.toast_text)
                textView.text = text

                // This is the same custom_toast layout and EventLogger.showToast call used for the
                // share toast in CallStateListener.
                EventLogger.showToast(Toast(activity.applicationContext), 0, layout)
            }

            else -> {
                val participantName = activity.participantName
                // The package name serves as the store listing id in the link, so the link follows
                // the installed package.
                val videoSDKAppURL = activity.packageName

                val joinLink = "https://play.google.com/store/apps/details?id=" +
                        videoSDKAppURL + "\n\n"
                // For a code "abc", the text is the two fixed paragraphs, then the store link, a
                // blank line and "Meeting Code :- abc".
                val shareBody =
                    "$participantName is inviting you to a meeting in the We meet app!\n\n" +
                            "Live Highest quality Video Conference Meeting and Chatting available.\n\n" +
                            joinLink + "Meeting Code :- " + code

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT, activity.resources.getString(R.string.share_msg) +
                            "\n            https://play.google.com/store/apps/details?id=" +
                            videoSDKAppURL + "\n\n"
                )
                // Intent extras are keyed, so EXTRA_TEXT ends up holding shareBody, the last value
                // put under that key.
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getString(R.string.app_name)
                )
                // createChooser always shows a picker titled "Share Link" instead of going
                // straight to a default app.
                activity.startActivity(Intent.createChooser(shareIntent, "Share Link"))
            }
        }
    }
}
