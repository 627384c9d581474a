package com.telsaren.livevideochatcall

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.Timer
import java.util.concurrent.Executor
import org.json.JSONException
import org.json.JSONObject

/**
 * Call-screen helpers: the join spinner (progressDialog), the network-statistics popup and its
 * quality score, and the shared ParticipantRegistry of the group grid. The library roles that R8
 * had merged into this class are in ProgressDialogHolderLibraryRoles.kt.
 */
class ProgressDialogHolder(@JvmField val variant: Int) {

    companion object {
        @JvmField
        var progressDialog: Dialog? = null
        @JvmStatic
        fun showCallInfoPopup(
            anchor: View,
            participant: Participant,
            networkIcon: ImageView,
            context: Context,
            isLocal: Boolean
        ): PopupWindow {
            val popup: PopupWindow = PopupWindow(context)
            // Import the custom layout
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflate: View = inflater.inflate(R.layout.dialog_call_info, null as ViewGroup?)
            val cardView: CardView = inflate as CardView
            val content: LinearLayout = cardView.getChildAt(0) as LinearLayout
            val header: LinearLayout = content.getChildAt(0) as LinearLayout
            val tvCallInfo: View = header.getChildAt(0)
            // Create and configure the PopupWindow
            val popup0: PopupWindow =
                PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, -2, true)

            // Set content view and make the popup focusable
            popup0.contentView = inflate
            popup0.isFocusable = true

            // Set the width and height
            val widthInDp = 270 // Set your desired width in dp
            val scale: Float = context.resources.displayMetrics.density // Get screen density

            // Convert dp to pixels for popup width
            val widthInPixels = Math.round(widthInDp * scale)
            popup0.width = widthInPixels
            popup0.height = WindowManager.LayoutParams.WRAP_CONTENT

            // Set the background drawable to show rounded corners
            popup0.setBackgroundDrawable(context.resources.getDrawable(R.drawable.liner_bg_lay))

            // Get the X and Y coordinates of the anchoor view
            val location: IntArray = IntArray(2)
            anchor.getLocationOnScreen(location)

            // Calculate available space
            val barHeight: Int = context.resources.displayMetrics.heightPixels
            // Space from the anchor's bottom edge to the bottom of the screen, in pixels.
            val yBelow: Int = barHeight - (location[1] + anchor.getHeight())
            val yAbove: Int = location[1]
            // Zero for both specs means UNSPECIFIED, so the measured height is the card's natural
            // height. This is what decides between showing below, above or overlapping the anchor.
            cardView.measure(0, 0) // Measure the view to get its height

            // Calculate the height of the popup view
            val popupHeight: Int = cardView.getMeasuredHeight()

            // Check if there's enough space below
            if (yBelow >= popupHeight) {
                // Show the popup below the anchoor view
                popup0.showAsDropDown(anchor, 0, 0)
            } else {
                // If there's enough space above, show the popup above the anchoor
                if (yAbove >= popupHeight) {
                    popup0.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        location[0],
                        location[1] - popupHeight
                    )
                } else {
                    // Otherwise align the popup's bottom with the anchor's bottom
                    popup0.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        location[0],
                        location[1] + anchor.getHeight() - popupHeight
                    )
                }
            }

            // Handle dismissal when the close button is clicked
            val closeButton: View = header.findViewById<View>(R.id.ivv_close)
            closeButton.setOnClickListener(StartClickListener(popup0, 5))

            val tvPqat: View = content.getChildAt(1)

            // Start the repeating timer to update call info
            val timer: Timer = Timer()
            // The task runs on the timer's own thread, starting immediately and then every 1000
            // ms. UI updates from it must be posted to the main thread.
            timer.scheduleAtFixedRate(
                CallInfoTimerTask(isLocal, participant, tvCallInfo, context, header, networkIcon, tvPqat),
                0L, 1000L
            ) // Repeat every 1 second (1000 ms)

            // Stop the timer when the popup is dismissed
            popup0.setOnDismissListener { timer.cancel() }

            // Return the PopupWindow instance
            return popup0
        }

        /**
         * Recursion depth follows the depth of the view hierarchy.
         */
        @JvmStatic
        fun setViewTreeEnabled(view: View, enabled: Boolean) {
            // Set the enabled state for the current view
            view.isEnabled = enabled

            // If the view is a ViewGroup, iterate through its children
            if (view is ViewGroup) {
                for (index in 0..<view.childCount) {
                    val child = view.getChildAt(index)
                    setViewTreeEnabled(child, enabled) // Recursively disable/enable children
                }
            }
        }

        @JvmStatic
        fun showProgressDialog(view: View) {
            // The tree is disabled before the dialog appears; nothing in this method re-enables
            // it.
            setViewTreeEnabled(view, false)

            progressDialog = Dialog(view.context, R.style.BottomSheetDialogTheme)
            progressDialog!!.setContentView(R.layout.dialog_progress)

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            EventLogger.setDialogLayout(progressDialog, -1, -2)
            FragmentVisibilityUtils.setWindowBackgroundColor(0, progressDialog!!.getWindow()!!)
            // Together with setCanceledOnTouchOutside(false), neither back nor a tap outside can
            // close the dialog.
            progressDialog!!.setCancelable(false)
            // 17 is Gravity.CENTER.
            EventLogger.setDialogGravity(progressDialog, 17)
            progressDialog!!.setCanceledOnTouchOutside(false)

            progressDialog!!.show()
        }

        // Utility method to update text on the UI thread
        @JvmStatic
        fun setTextOnUiThread(textView: TextView, text: String, context: Context) {
            (context as Activity).runOnUiThread(DispatchRunnable(27, textView, text))
        }

        @JvmStatic
        fun computeQualityScore(videoStats: JSONObject): Int {
            var packetLossRatio = 0.0
            var rtt = 0 // Round Trip Time
            var jitter = 0.0
            try {
                // Calculate packet loss ratio if fields exist and are non-zero
                if (videoStats.has("packetsLost") && videoStats.has("totalPackets") &&
                    videoStats.getInt("packetsLost") != 0 && videoStats.getInt("totalPackets") != 0
                ) {
                    packetLossRatio = videoStats.getDouble("packetsLost") / videoStats.getDouble(
                        "totalPackets"
                    )
                }

                // Get RTT value if exists
                if (videoStats.has("rtt")) {
                    rtt = videoStats.getInt("rtt")
                }

                // Get Jitter value if exists
                if (videoStats.has("jitter")) {
                    jitter = videoStats.getDouble("jitter")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Calculate quality score
            // Ensuring indicators do not exceed their respective cap values
            var packetLossScore: Double = packetLossRatio * 50 // Max penalty of 50 for 100% loss
            packetLossScore =
                Math.min(packetLossScore, 50.0) // Capping packet loss contribution to 50

            var jitterScore: Double =
                jitter / 30 * 25 // 30 as the max jitter threshold
            jitterScore = Math.min(jitterScore, 25.0) // Cap jitter Contribution to 25

            var rttScore: Int = rtt * 25 / 300 // 300 as the max RTT threshold
            rttScore = Math.min(rttScore, 25) // Cap RTT contribution to 25

            // Worked example: packetsLost 10 of 100 gives 5.0, jitter 15 gives 12.5, rtt 0 gives
            // 0; (100 - 5) = 95, 95 - 12.5 = 82.5 truncates to 82, and 82 / 10 = 8. With every cap
            // hit the result is 0, and with no penalties it is 10.
            val qualityScore: Int =
                (((100 - packetLossScore).toInt() - jitterScore).toInt() - rttScore) / 10 //Converts the quality score to a scale of 0 to 10

            return qualityScore
        }

        // Check if a string is the literal "null" or empty
        @JvmStatic
        fun isNullOrEmpty(str: String?): Boolean {
            // Only the literal text "null" and "" count; a real null reference returns false.
            return ("null" == str) || ("" == str)
        }
    }

    @Synchronized
    fun getOrCreateInstance(meeting: MeetingSession): ParticipantRegistry {
        // The listener is registered only when the shared instance is first created; later calls
        // return that instance without touching meeting.
        if (ParticipantRegistry.instance == null) {
            val sharedFlowCollector = ParticipantRegistry()
            sharedFlowCollector.source = meeting
            sharedFlowCollector.chunkSize = 4
            // Starts with an empty list and a chunk size of 4.
            sharedFlowCollector.accumulator = ArrayList<Participant>()
            meeting.addListener(ParticipantCallback(sharedFlowCollector, 0))
            ParticipantRegistry.instance = sharedFlowCollector
        }
        return ParticipantRegistry.instance!!
    }
}
