/*
 * Dispatches many small interface roles on one integer, variant, fixed at construction, and the
 * companion keeps one shared instance for each of the variants 1 to 10 and 12. Most overrides
 * ignore the variant; provideExecutor, create, copyBytes and toString branch on it. Keyframe
 * parsing turns JSON into a packed colour or a scaled float, and the preferences pair converts
 * between the proto form OO00o and the map held by oooO0o0o. The rest are fixed answers, a plain
 * GET helper, formatted logcat output and a scan for the first strong text direction.
 */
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
 * Library roles that R8 had merged into ProgressDialogHolder (executors, Lottie keyframe parsing,
 * Firebase components, DataStore preferences serializer, protobuf byte copy, logging). Nothing in
 * the app reaches them; the build leaves this file out (build/left-out.txt).
 */
class ProgressDialogHolderLibraryRoles(@JvmField val variant: Int) : ExecutorProvider, ComponentFactory, PlaceholderProvider,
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

    /**
     * Shared instances; the variant each one carries picks the branch taken in create,
     * provideExecutor, copyBytes and toString.
     */
    companion object {

        @JvmField
        val VARIANT_1: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(1)

        @JvmField
        val VARIANT_2: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(2)

        @JvmField
        val VARIANT_3: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(3)

        @JvmField
        val VARIANT_4: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(4)

        @JvmField
        val VARIANT_5: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(5)

        @JvmField
        val VARIANT_6: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(6)

        @JvmField
        val VARIANT_7: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(7)

        @JvmField
        val VARIANT_8: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(8)

        @JvmField
        val VARIANT_9: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(9)

        @JvmField
        val VARIANT_10: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(10)

        @JvmField
        val VARIANT_12: ProgressDialogHolderLibraryRoles = ProgressDialogHolderLibraryRoles(12)
        @Throws(IOException::class)
        @JvmStatic
        fun openGetConnection(urlString: String): ConnectionHolder {
            // The cast holds only for URLs whose connection is an HttpURLConnection, such as http
            // or https; any other scheme fails here with a ClassCastException.
            val connection: HttpURLConnection = URL(urlString).openConnection() as HttpURLConnection
            connection.setRequestMethod("GET")
            // connect runs before the holder is built, so a refused or unreachable host surfaces
            // as an IOException to the caller rather than later through the ConnectionHolder.
            connection.connect()
            return ConnectionHolder(connection, 0)
        }

        /**
         * Builds fresh FeatureSet, PolicyFlags and ResultSnapshot objects on each call, so no two
         * snapshots share them; the expiry is reckoned from the moment of the call.
         */
        @JvmStatic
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

    }


    /**
     * The JSON is never read: each parse returns a new default policy whose one-hour expiry starts
     * at parse time.
     */
    override fun parse(factory: ModelFactory, json: JSONObject): ResultSnapshot {
        // Always returns the default policy
        return ProgressDialogHolderLibraryRoles.createDefaultPolicy(factory)
    }

    /**
     * Both branches return a new array holding count bytes from start; for example start 2, count
     * 3 over {10,20,30,40,50} gives {30,40,50}. The arraycopy branch throws if start + count
     * passes the end of source.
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

    /**
     * Variant 8 names itself NoopTextMapPropagator, variant 24 EmptyAction, and every other
     * variant falls back to Object.toString.
     */
    override fun toString(): String {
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

    /**
     * Variant 4 asks the owner for the Executor registered under BlockingExecutorTag; every other
     * variant asks for the DefaultExecutorTag one. The lookup must return a non-null Executor, or
     * the cast fails before ExecutorDispatcher wraps it.
     */
    override fun provideExecutor(owner: RoomSession): Any {
        var executor: Executor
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
        // Every variant but 1 reads one float and multiplies it by scale, so 0.5 read with scale
        // 2.0 gives 1.0; variant 1 reads a colour.
        return if (this.variant != 1) {
            NumberParser.readFloat(reader) * scale
        } else {
            // When peek reports 1 the components come bracketed, so beginArray here and endArray
            // below must stay paired or the reader is left mid-array.
            val isArray = reader.peek() == 1
            if (isArray) {
                reader.beginArray()
            }

            var r = reader.nextDouble()
            var g = reader.nextDouble()
            var b = reader.nextDouble()

            var a: Double = 1.0
            // A fourth component is read only when peek reports 7; otherwise alpha keeps its
            // default of 1.0.
            if (reader.peek() == 7) {
                a = reader.nextDouble()
            }

            if (isArray) {
                reader.endArray()
            }

            // Components are taken as 0-to-1 fractions only when red, green and blue are all at
            // most 1, and alpha is scaled only if it too is at most 1. For example 0.5, 0.25, 1.0
            // with no alpha become 127.5, 63.75, 255.0 and alpha 255.0.
            if ((r <= 1) && (g <= 1) && (b <= 1)) {
                r *= 255.0
                g *= 255.0
                b *= 255.0
                if (a <= 1) {
                    a *= 255.0
                }
            }
            // toInt truncates toward zero, so 127.5 packs as 127 and 63.75 as 63.
            Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
        }
    }

    override fun logFormatted(
        priority: Int,
        tag: String?,
        format: String?,
        vararg args: Any?
    ) {
        // A null or empty format logs nothing at all, whatever the arguments are.
        if ((format == null || format.length == 0)) {
            return
        }

        val stackTraceString = Log.getStackTraceString(null)
        val finalMessage = if (stackTraceString.length == 0) {
            // The arguments are spread into String.format, so a format whose specifiers do not
            // match them throws here instead of logging.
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
     * Scans the first length characters and stops at the first strong one: "12 abc" passes the
     * digits and the space with 2 and returns 1 at 'a'. It returns 2 when length is 0 or no strong
     * character is found, and length must not exceed text.length.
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
        // A malformed stream is rethrown as oO00o000 with a fixed message, keeping the parse
        // exception as its cause.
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
        for ((name, value) in preferencesProto.OooOO0()) {
            // Each entry is stored under a PreferencesKey of its name, with the value case
            // choosing the typed overload; an entry with no value set, or with a null case, aborts
            // the whole read.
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

                // The proto keeps string sets as a list, so CollectionUtils.toSet turns them back
                // into a set.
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
        // The result is built from an unmodifiable view of mutablePreferences.OooO00o passed
        // through MapUtils.copy, with true as its flag, unlike the false used while filling.
        return oooO0o0o(MapUtils.copy(Collections.unmodifiableMap(mutablePreferences.OooO00o)), true)

    }


    @Throws(IOException::class)
    fun writePreferences(obj: Any?, outputStream: ProtoOutputStream) {
        // obj must be an oooO0o0o, otherwise this cast throws a ClassCastException before anything
        // is written.
        val mutablePreferences = obj as oooO0o0o

        val preferencesProtoBuilder: ProtoBuilder = OO00o.OooOO0O()
        for ((key, value) in Collections.unmodifiableMap(mutablePreferences.OooO00o)) {
            val name = key.name
            val protoValueBuilder: ProtoBuilder
            var valueProto: PreferenceValue

            // Types are tested in the order Boolean, Float, Double, Int, Long, String, Set, and
            // each matches the proto setter of the same kind that readPreferences maps back.
            if (value is Boolean) {
                protoValueBuilder = PreferenceValue.newBuilder()
                // copyOnWrite comes before each direct write to builder.instance, as generated
                // lite builders require, so the write lands in the builder's own message.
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
                // The Set<*> is passed to addAllStrings as it is, so its elements are expected to
                // be strings.
                StringSetProto.addAllStrings(stringSetBuilder.instance as StringSetProto, value)
                protoValueBuilder.copyOnWrite()
                PreferenceValue.setStringSet(protoValueBuilder.instance as PreferenceValue, stringSetBuilder)
                valueProto = protoValueBuilder.build() as PreferenceValue
            } else {
                // Any other value type stops the whole write with its class name; a null value
                // throws at !! first.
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
        // The buffer is the smaller of the message size and 4096: a 300-byte message gets 300
        // bytes, a 10000-byte one gets 4096 and is written out in several flushes.
        val bufferSize: Int =
            if (size > 4096) 4096 else size
        val codedOutputStream: CodedOutput = CodedOutput(outputStream, bufferSize)
        preferencesProto.OooO0OO(codedOutputStream)
        // Bytes still held in the buffer reach outputStream only through this flush; skipping it
        // would leave the tail of the message unwritten.
        if (codedOutputStream.position > 0) {
            codedOutputStream.flushBuffer()
        }
    }

    /**
     * Ignores the task and its result, so any continuation chained after it receives null.
     */
    override fun then(task: Task<Any>): Any? {
        return null
    }
}
