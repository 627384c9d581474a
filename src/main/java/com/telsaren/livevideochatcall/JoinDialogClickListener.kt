/*
 * Handles clicks from the join screen's dialog and controls, choosing the behaviour by the action
 * code fixed at construction. Code 0 opens the purchase screen. Code 1 goes back. Any other code
 * pastes clipboard text into the meeting id field.
 */
package com.telsaren.livevideochatcall

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.telsaren.livevideochatcall.AllActivty.JoinActivity
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk

class JoinDialogClickListener(@JvmField val activity: JoinActivity, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val obj = JoinActivity.apiKey
                val intent = Intent(activity, Purchase_activity_ltalk::class.java)
                intent.putExtra("isfromsetting33", true)
                activity.startActivity(intent)
                // The dialog is force-unwrapped, so this action assumes it is showing.
                activity.dialog!!.dismiss()
            }
            1 -> {
                val obj = JoinActivity.apiKey
                activity.onBackPressed()
            }
            else -> {
                val obj = JoinActivity.apiKey
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                try {
                    // If there is no primary clip, the force-unwrap throws, and the catch below
                    // swallows that so the field stays unchanged. The cursor is then moved to the
                    // end of the pasted text.
                    val charSequence = clipboard.getPrimaryClip()!!.getItemAt(0).getText()
                    activity.meetIdEdit!!.setText(charSequence)
                    activity.meetIdEdit!!.setSelection(activity.meetIdEdit!!.getText().length)
                } catch (e: Exception) {
                }
            }
        }
    }
}
