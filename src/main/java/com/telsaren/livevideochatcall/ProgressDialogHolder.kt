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

class ProgressDialogHolder(@JvmField val variant: Int) : ExecutorProvider, ComponentFactory, PlaceholderProvider,
    ByteCopier, Continuation<Any, Any?>, JsonObjectParser,
    InstanceFactory, NotificationSink, ScaleProvider, ValueFactory, Logger3, EmptyCheckable {

    constructor(
        input: String?,
        parameterCount: Int
    ) : this(28) {
        Level(6).lowercase()
        if (parameterCount == 0 && "info" != input) {
            "error" == input
        }
    }

    companion object {
        var progressDialog: Dialog? = null

        @JvmField
        val VARIANT_1: ProgressDialogHolder = ProgressDialogHolder(1)

        @JvmField
        val VARIANT_2: ProgressDialogHolder = ProgressDialogHolder(2)

        @JvmField
        val VARIANT_3: ProgressDialogHolder = ProgressDialogHolder(3)

        @JvmField
        val VARIANT_4: ProgressDialogHolder = ProgressDialogHolder(4)

        @JvmField
        val VARIANT_5: ProgressDialogHolder = ProgressDialogHolder(5)

        @JvmField
        val VARIANT_6: ProgressDialogHolder = ProgressDialogHolder(6)

        @JvmField
        val VARIANT_7: ProgressDialogHolder = ProgressDialogHolder(7)

        @JvmField
        val VARIANT_8: ProgressDialogHolder = ProgressDialogHolder(8)

        @JvmField
        val VARIANT_9: ProgressDialogHolder = ProgressDialogHolder(9)

        @JvmField
        val VARIANT_10: ProgressDialogHolder = ProgressDialogHolder(10)

        @JvmField
        val VARIANT_12: ProgressDialogHolder = ProgressDialogHolder(12)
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
            // Stop the timer when the popup is dismissed
            popup0.setOnDismissListener { timer.cancel() }

            // Return the PopupWindow instance
            return popup0
        }

        /**
         * Recursion depth follows the depth of the view hierarchy.
         */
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

        fun showProgressDialog(view: View) {
            // The tree is disabled before the dialog appears; nothing in this method re-enables
            // it.
            setViewTreeEnabled(view, false)

            progressDialog = Dialog(view.context, R.style.BottomSheetDialogTheme)
            progressDialog!!.setContentView(R.layout.dialog_progress)

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            ToastHelper.setDialogSize(progressDialog, -1, -2)
            FragmentVisibilityUtils.setWindowBackgroundColor(0, progressDialog!!.getWindow()!!)
            // Together with setCanceledOnTouchOutside(false), neither back nor a tap outside can
            // close the dialog.
            progressDialog!!.setCancelable(false)
            // 17 is Gravity.CENTER.
            ToastHelper.setDialogGravity(progressDialog, 17)
            progressDialog!!.setCanceledOnTouchOutside(false)

            progressDialog!!.show()
        }

        // Utility method to update text on the UI thread
        fun setTextOnUiThread(textView: TextView, text: String, context: Context) {
            (context as Activity).runOnUiThread(DispatchRunnable(27, textView, text))
        }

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

            var rttScore: Int = rtt / 300 * 25 // 300 as the max RTT threshold
            rttScore = Math.min(rttScore, 25) // Cap RTT contribution to 25

            // Worked example: packetsLost 10 of 100 gives 5.0, jitter 15 gives 12.5, rtt 0 gives
            // 0; (100 - 5) = 95, 95 - 12.5 = 82.5 truncates to 82, and 82 / 10 = 8. With every cap
            // hit the result is 0, and with no penalties it is 10.
            val qualityScore: Int =
                (((100 - packetLossScore).toInt() - jitterScore).toInt() - rttScore) / 10 //Converts the quality score to a scale of 0 to 10

            return qualityScore
        }

        @Throws(IOException::class)
        fun openGetConnection(urlString: String): ConnectionHolder {
            val connection: HttpURLConnection = URL(urlString).openConnection() as HttpURLConnection
            connection.setRequestMethod("GET")
            connection.connect()
            return ConnectionHolder(connection, 0)
        }

        fun createDefaultPolicy(factory: ModelFactory): ResultSnapshot {
            val features: FeatureSet = FeatureSet(8, false)

            // Create flags for the policy
            val flags: PolicyFlags = PolicyFlags(true, false, false)

            factory.javaClass
            return ResultSnapshot(
                System.currentTimeMillis() + 3600000L,  // Expire in 60 minute
                features,
                flags, 10.0,
                1.2,
                60
            )
        }

        // Check if a string is the literal "null" or empty
        fun isNullOrEmpty(str: String?): Boolean {
            // Only the literal text "null" and "" count; a real null reference returns false.
            return ("null" == str) || ("" == str)
        }
    }

    override fun parse(factory: ModelFactory, json: JSONObject): ResultSnapshot {
        // Always returns the default policy
        return ProgressDialogHolder.Companion.createDefaultPolicy(factory)
    }

    /**
     * Variant 14 uses copyOfRange, which pads with zeros when start + count runs past the end of
     * source. The other path throws IndexOutOfBoundsException in that case.
     */
    override fun copyBytes(start: Int, source: ByteArray?, count: Int): ByteArray? {
        return if (this.variant != 14) {
            val result = ByteArray(count)
            System.arraycopy(source, start, result, 0, count)
            result
        } else {
            Arrays.copyOfRange(source, start, start + count)
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun createInstance(clazz: Class<*>?): ObjectHolder {
        return EmptyObjectHolder()
    }

    override fun toString(): String {
        // Variant 8 and variant 24 report fixed names; all other variants use the default Object
        // text.
        return if (this.variant != 8) {
            if (this.variant != 24) super.toString() else "EmptyAction"
        } else {
            "NoopTextMapPropagator"
        }
    }

    override fun onNotify(what: Int, data: Serializable?) {
    }

    override fun isSupported(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun createPlaceholder(): KeyframeValue {
        throw IllegalStateException("not implemented")
    }

    override fun isVisibleAt(alpha: Float): Boolean {
        return false
    }

    override fun provideExecutor(owner: RoomSession): Any {
        var executor: Executor
        // Only variant 4 uses the executor bound to BlockingExecutorTag; every other variant uses
        // DefaultExecutorTag.
        if (this.variant != 4) {
            executor = owner.get(
                AnnotatedType(
                    DefaultExecutorTag::class.java,
                    Executor::class.java
                )
            ) as Executor
        } else {
            executor = owner.get(
                AnnotatedType(
                    BlockingExecutorTag::class.java,
                    Executor::class.java
                )
            ) as Executor
        }
        return ExecutorDispatcher(executor)
    }

    override fun create(reader: JsonReader2, scale: Float): Any {
        // Every variant except 1 reads a single float and multiplies it by scale.
        return if (this.variant != 1) {
            NumberParser.readFloat(reader) * scale
        } else {
            // When peek() returns 1 the components are wrapped and the array must be closed after
            // reading them.
            val isArray = reader.peek() == 1
            if (isArray) {
                reader.beginArray()
            }

            var r = reader.nextDouble()
            var g = reader.nextDouble()
            var b = reader.nextDouble()

            var a: Double = 1.0
            // Alpha is optional; it is read only when a fourth value follows.
            if (reader.peek() == 7) {
                a = reader.nextDouble()
            }

            if (isArray) {
                reader.endArray()
            }

            // Components are treated as 0..1 fractions only when r, g and b are all at most 1, so
            // (0.5, 0.5, 0.5) becomes 127 each after truncation. A 0..255 color such as (1, 1, 1)
            // is read as fractions and becomes white.
            if ((r <= 1) && (g <= 1) && (b <= 1)) {
                r *= 255.0
                g *= 255.0
                b *= 255.0
                // Alpha is scaled separately, so an absent alpha (default 1.0) becomes 255.
                if (a <= 1) {
                    a *= 255.0
                }
            }
            Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
        }
    }

    override fun logFormatted(
        priority: Int,
        tag: String?,
        format: String?,
        vararg args: Any?
    ) {
        // A null or empty format logs nothing, even when args are given.
        if ((format == null || format.length == 0)) {
            return
        }

        // Given null, this returns an empty string, so the message is normally just the formatted
        // text.
        val stackTraceString = Log.getStackTraceString(null)
        val finalMessage = if (stackTraceString.length == 0) {
            String.format(format, *args.copyOf(args.size))
        } else {
            String.format(
                format,
                *args.copyOf(args.size)
            ) + "\n" + stackTraceString
        }
        Log.println(priority, tag, finalMessage)
    }

    override fun getScale(): Float {
        return 1.0f
    }

    override fun getOffset(): Float {
        return 0.0f
    }

    /**
     * Returns the direction of the first strong character in the first length characters; length
     * must not exceed text.length. For "12 abc", the digits and space are not strong, so 'a' gives
     * 1.
     */
    fun getTextDirection(text: CharSequence, length: Int): Int {
        // 0 = right-to-left, 1 = left-to-right, 2 = no strong character found yet
        var result = 2
        var i = 0
        while (i < length && result == 2) {
            result = when (Character.getDirectionality(text[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1

                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0

                else -> 2
            }
            i++
        }
        return result
    }

    /** Reads preferences from their proto form. */
    fun readPreferences(inputStream: FileInputStream): oooO0o0o {
        // A malformed proto is rethrown wrapped, with the parse exception kept as its cause.
        val preferencesProto: OO00o = try {
            OO00o.OooOO0o(inputStream)
        } catch (invalidProtocolBufferException: oo00oo0) {
            throw oO00o000(
                "Unable to parse preferences proto.",
                invalidProtocolBufferException
            )
        }

        val mutablePreferences = oooO0o0o(false)
        mutablePreferences.OooO00o()
        // Every stored entry must carry a value; VALUE_NOT_SET or a null case aborts the whole
        // read.
        for ((name, value) in preferencesProto.OooOO0()) {
            when (value.valueCase) {
                PreferenceValue.ValueCase.BOOLEAN -> mutablePreferences.OooO0OO(
                    PreferencesKey(name),
                    value.boolean
                )

                PreferenceValue.ValueCase.FLOAT -> mutablePreferences.OooO0OO(
                    PreferencesKey(name),
                    value.float
                )

                PreferenceValue.ValueCase.INTEGER -> mutablePreferences.OooO0OO(
                    PreferencesKey(name),
                    value.integer
                )

                PreferenceValue.ValueCase.LONG -> mutablePreferences.OooO0OO(PreferencesKey(name), value.long)
                PreferenceValue.ValueCase.DOUBLE -> mutablePreferences.OooO0OO(
                    PreferencesKey(name),
                    value.double
                )

                PreferenceValue.ValueCase.STRING -> mutablePreferences.OooO0OO(
                    PreferencesKey(name),
                    value.string
                )

                PreferenceValue.ValueCase.STRING_SET -> mutablePreferences.OooO0OO(
                    PreferencesKey(name),
                    CollectionUtils.toSet(value.stringSet.stringsList)
                )

                PreferenceValue.ValueCase.VALUE_NOT_SET -> throw oO00o000(
                    "Value not set.",
                    null
                )

                null -> throw oO00o000("Value case is null.", null)
            }
        }
        // The result is built from an unmodifiable copy of the entries and flagged true.
        return oooO0o0o(MapUtils.copy(Collections.unmodifiableMap(mutablePreferences.OooO00o)), true)

    }

    @Synchronized
    fun getOrCreateInstance(meeting: MeetingSession): ParticipantRegistry {
        // The listener is registered only when the shared instance is first created; later calls
        // return that instance without touching meeting.
        if (ParticipantRegistry.instance == null) {
            val sharedFlowCollector = ParticipantRegistry()
            sharedFlowCollector.session = meeting
            sharedFlowCollector.chunkSize = 4
            // Starts with an empty list and a chunk size of 4.
            sharedFlowCollector.accumulator = ArrayList<ParticipantProxy>()
            meeting.addListener(ParticipantCallback(sharedFlowCollector, 0))
            ParticipantRegistry.instance = sharedFlowCollector
        }
        return ParticipantRegistry.instance!!
    }

    @Throws(IOException::class)
    fun writePreferences(obj: Any?, outputStream: ProtoOutputStream) {
        val mutablePreferences = obj as oooO0o0o

        val preferencesProtoBuilder: ProtoBuilder = OO00o.OooOO0O()
        for ((key, value) in Collections.unmodifiableMap(mutablePreferences.OooO00o)) {
            val name = key.name
            val protoValueBuilder: ProtoBuilder
            var valueProto: PreferenceValue

            if (value is Boolean) {
                protoValueBuilder = PreferenceValue.newBuilder()
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setBoolean(protoValueBuilder.instance as PreferenceValue, value)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else if (value is Float) {
                protoValueBuilder = PreferenceValue.newBuilder()
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setFloat(protoValueBuilder.instance as PreferenceValue, value)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else if (value is Double) {
                protoValueBuilder = PreferenceValue.newBuilder()
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setDouble(protoValueBuilder.instance as PreferenceValue, value)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else if (value is Int) {
                protoValueBuilder = PreferenceValue.newBuilder()
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setInteger(protoValueBuilder.instance as PreferenceValue, value)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else if (value is Long) {
                protoValueBuilder = PreferenceValue.newBuilder()
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setLong(protoValueBuilder.instance as PreferenceValue, value)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else if (value is String) {
                protoValueBuilder = PreferenceValue.newBuilder()
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setString(protoValueBuilder.instance as PreferenceValue, value)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else if (value is Set<*>) {
                protoValueBuilder = PreferenceValue.newBuilder()
                val stringSetBuilder: StringSetBuilder = StringSetProto.newBuilder()

                stringSetBuilder.copyOnWrite()
                // The set's elements are added to the string set as they are.
                StringSetProto.addAllStrings(stringSetBuilder.instance as StringSetProto, value)
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setStringSet(protoValueBuilder.instance as PreferenceValue, stringSetBuilder)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else {
                // Any other value type stops the write; a null value throws NullPointerException
                // here instead.
                throw IllegalStateException(
                    "PreferencesSerializer does not support type: " + value!!.javaClass.name
                )
            }

            preferencesProtoBuilder.copyOnWrite()
            OO00o.OooO(preferencesProtoBuilder.instance as OO00o).put(name, valueProto)
        }

        val preferencesProto: OO00o = preferencesProtoBuilder.build() as OO00o

        // Buffer at most 4096 bytes
        val size: Int = preferencesProto.OooO00o()
        // The buffer matches the serialized size but never exceeds 4096 bytes; larger messages go
        // out in several passes.
        val bufferSize: Int =
            if (size > 4096) 4096 else size
        val codedOutputStream: CodedOutput = CodedOutput(outputStream, bufferSize)
        preferencesProto.OooO0OO(codedOutputStream)
        // Bytes still held in the buffer reach outputStream only through this flush.
        if (codedOutputStream.position > 0) {
            codedOutputStream.flushBuffer()
        }
    }

    override fun then(task: Task<Any>): Any? {
        // The task result is ignored and the continuation always yields null.
        return null
    }
}
