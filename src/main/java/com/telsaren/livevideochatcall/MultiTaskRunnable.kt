/*
 * Packs many unrelated deferred jobs into one Runnable: kind selects a branch in run, which casts
 * target to the type that branch expects and performs one action on it. A target of the wrong type
 * for its kind fails with ClassCastException at the cast. Several branches reach private library
 * members through reflection. The two longest branches, emoji font loading and frame drawing, hold
 * locks on the target's own fields while they touch state shared with other threads. Any kind
 * outside 0 to 22 falls to the WorkInitializer branch.
 */
package com.telsaren.livevideochatcall

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.opengl.GLES20
import android.os.Build
import android.os.Trace
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ProcessLifecycleOwner

import com.airbnb.lottie.LottieDrawable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.telsaren.livevideochatcall.AllActivty.JoinActivity
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity

import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch

import org.webrtc.EglRenderer
import org.webrtc.GlUtil
import org.webrtc.Logging
import org.webrtc.VideoFrame

/**
 * Runnable that performs one of several small tasks on [target], chosen by [kind].
 */
class MultiTaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * Loads an emoji font and reports to request.callback. Result code 0 is the only one accepted.
     * Any other code, a missing typeface or buffer, or any throwable while building the metadata
     * ends in the catch, which calls onFailed. Both paths end with cleanUp. Both read the callback
     * under request.lock, so a callback cleared during loading gets neither onLoaded nor onFailed.
     */
    private fun buildEmojiTypefaceAndNotify() {
        val request = target as EmojiFontRequestWorker
        // A null callback at the start means nobody is waiting, so the font is never fetched.
        synchronized(request.lock) {
            if (request.callback == null) {
                return
            }
        }
        try {
            val result = request.fetchFont()
            val returnCode = result.resultCode
            if (returnCode == 2) {
                synchronized(request.lock) {}
            }
            if (returnCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($returnCode)")
            }
            // The two Trace sections nest, and each finally closes one of them, so the endSection
            // calls stay paired even when mmap or create throws.
            val metadata: MetadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val tf: Typeface? = TypefaceCompat.createFromFontInfo(request.context, null, arrayOf(result), 0)
                val buf: ByteBuffer? = TypefaceCompatUtil.mmap(request.context, null, result.uri)
                // MetadataRepo.create needs both the typeface and the memory-mapped file, so
                // either one missing counts as a failed load.
                if (buf == null || tf == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(tf, buf)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(request.lock) {
                val callback = request.callback
                if (callback != null) {
                    callback.onLoaded(metadata)
                }
            }
            request.cleanUp()
        } catch (t: Throwable) {
            synchronized(request.lock) {
                val callback = request.callback
                callback?.onFailed(t)
            }
            request.cleanUp()
        }
    }

    /**
     * Joins the deque's entries into one string and stores it under set.key. Every entry is
     * followed by the separator, the last one too: entries "a" and "b" with separator "," give
     * "a,b,". The lock is on the deque itself, so writers that lock the same deque cannot change
     * it during the loop. commit writes synchronously on the calling thread.
     */
    private fun saveJoinedStringList() {
        val set = target as PreferenceStringSetTask
        val toSave = set.entries as ArrayDeque<*>
        synchronized(toSave) {
            val editor = (set.preferences as SharedPreferences).edit()
            val key = set.key as String
            val sb = StringBuilder()
            for (str in set.entries as ArrayDeque<*>) {
                sb.append(str as String).append(set.separator as String)
            }
            editor.putString(key, sb.toString()).commit()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so a delayed task never recreates an
                // activity that is already closing.
                if (activity.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                // From API 28 on, the framework's own recreate is used directly.
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate()
                    return
                }
                // Before API 28 androidx.core's ActivityRecreator relaunches the activity through
                // the activity thread (by reflection) and falls back to recreate() on any failure.
                ActivityCompat.recreate(activity)
                return
            }
            1 -> {
                val holder = target as ActivityFlagHolder
                // Clearing the flag lets the next join toast show again.
                holder.joinToastShown = false
                return
            }
            2 -> {
                val audio = target as AudioController
                // Only when the mode is "auto" and exactly these two outputs, earpiece and
                // speakerphone, are available does the router refresh and move output to the
                // speaker. If a third device is listed, the size check fails and nothing changes.
                if (audio.mode == "auto" &&
                    audio.availableDevices.size == 2 &&
                    audio.availableDevices.contains(AudioDevice.EARPIECE) &&
                    audio.availableDevices.contains(AudioDevice.SPEAKER_PHONE)) {
                    audio.deviceRouter.refresh()
                    audio.selectDevice(AudioDevice.SPEAKER_PHONE)
                }
                return
            }
            3 -> {
                // getDeclaredMethod needs the exact private name on the class in use; if the name
                // is not found, NoSuchMethodException leaves run. isAccessible is set because the
                // member is private, and the same holds for every reflective branch below.
                val layout = target as CarouselLayoutManager
                // The carousel's size-change task: its private refreshKeylineState.
                CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState")
                    .apply { isAccessible = true }.invoke(layout)
                return
            }
            4 -> {
                val latch = target as CountDownLatch
                // Waiting threads are released once this countDown brings the count to zero.
                latch.countDown()
                return
            }
            5 -> {
                val activity = target as ComponentActivity
                activity.invalidateOptionsMenu()
                return
            }
            6 -> {
                // runnable is cleared after it runs, so later runs of this task do nothing, and a
                // null runnable is skipped.
                val once = target as OnceRunnable
                val r = once.runnable
                if (r != null) {
                    r.run()
                    once.runnable = null
                }
                return
            }
            7 -> {
                val stopper = target as RendererStopper
                RendererStopper.stop(stopper)
                return
            }
            8 -> {
                // Draws the one pending frame. The frame is taken and its slot set to null under
                // the OooOoO lock, so each posted frame is drawn at most once. Every path after
                // that point releases the frame: the no-surface return does it at once, and every
                // other path does it in the finally.
                val renderer = target as EglRenderer
                val pendingFrame: VideoFrame
                synchronized(renderer.OooOoO) {
                    pendingFrame = renderer.OooOoOO ?: return
                    renderer.OooOoOO = null
                }
                val base = renderer.OooOo0
                // A null OooOo0, or OooOOO0() returning false, drops the frame with a log line
                // before any drawing state is touched.
                if (base == null || !base.OooOOO0()) {
                    renderer.OooO0O0("Dropping frame - No surface")
                    pendingFrame.release()
                    return
                }
                val shouldDraw: Boolean
                synchronized(renderer.OooOOo) {
                    // Three cases decide whether to draw. OooOo00 equal to Long.MAX_VALUE never
                    // draws, and zero or less always draws. A positive value is a minimum gap in
                    // nanoseconds, with OooOOoo as the next allowed time. Example with a gap of
                    // 33,333,333: the next allowed time is T, and a frame at T+100 ms draws. The
                    // next time becomes T+33.3 ms, and max with now lifts it to T+100 ms, so a
                    // long pause does not allow a burst of catch-up frames.
                    shouldDraw = if (renderer.OooOo00 != Long.MAX_VALUE) {
                        if (renderer.OooOo00 > 0L) {
                            val now = System.nanoTime()
                            if (now < renderer.OooOOoo) {
                                renderer.OooO0O0("Skipping frame rendering - fps reduction is active.")
                                false
                            } else {
                                renderer.OooOOoo += renderer.OooOo00
                                renderer.OooOOoo = Math.max(renderer.OooOOoo, now)
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                }
                val startTime = System.nanoTime()
                val frameAspectRatio = pendingFrame.OooO0Oo().toFloat() / pendingFrame.OooO0OO()
                val rotatedAspectRatio: Float
                synchronized(renderer.OooOoo0) {
                    // A nonzero OooOoo replaces the frame's ratio. Zero means none is set, so the
                    // frame keeps its own ratio and both scales come out as 1.
                    rotatedAspectRatio = if (renderer.OooOoo != 0.0f) renderer.OooOoo else frameAspectRatio
                }
                val scaleX: Float
                val scaleY: Float
                // One axis is scaled down by the ratio of the two ratios. Example: a frame ratio
                // of 16/9 ≈ 1.78 against a target of 1.0 gives scaleX 0.5625 and scaleY 1. A frame
                // ratio of 1.0 against 16/9 gives scaleX 1 and scaleY 0.5625.
                if (frameAspectRatio > rotatedAspectRatio) {
                    scaleX = rotatedAspectRatio / frameAspectRatio
                    scaleY = 1.0f
                } else {
                    scaleX = 1.0f
                    scaleY = frameAspectRatio / rotatedAspectRatio
                }
                // Translating by 0.5, scaling, then translating back makes the mirror (OooOooO)
                // and the aspect scales act about the centre of the unit square instead of its
                // corner.
                renderer.OooOoO0.reset()
                renderer.OooOoO0.preTranslate(0.5f, 0.5f)
                renderer.OooOoO0.preScale(if (renderer.OooOooO) -1.0f else 1.0f, 1.0f)
                renderer.OooOoO0.preScale(scaleX, scaleY)
                renderer.OooOoO0.preTranslate(-0.5f, -0.5f)
                try {
                    // Skipped frames still reach OooO0OO below with shouldDraw false; only the
                    // clear, draw, swap and timing are left out.
                    if (shouldDraw) {
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
                        GLES20.glClear(16384)
                        renderer.OooOo0O.OooO00o(pendingFrame, renderer.OooOo0o, renderer.OooOoO0, renderer.OooOo0.OooO00o(), renderer.OooOo0.OooO())
                        val swapStart = System.nanoTime()
                        if (renderer.OooOo) {
                            renderer.OooOo0.OooOO0O(pendingFrame.timestampNs)
                        } else {
                            renderer.OooOo0.OooO0o0()
                        }
                        val doneTime = System.nanoTime()
                        // Under the OooOooo lock, Oooo00o counts drawn frames, Oooo0O0 adds the
                        // nanoseconds since startTime and Oooo0OO adds the nanoseconds since
                        // swapStart.
                        synchronized(renderer.OooOooo) {
                            renderer.Oooo00o++
                            renderer.Oooo0O0 += doneTime - startTime
                            renderer.Oooo0OO += doneTime - swapStart
                        }
                    }
                    renderer.OooO0OO(pendingFrame, shouldDraw)
                } catch (e: GlUtil.GlOutOfMemoryException) {
                    // On a GL out-of-memory error the frame is not passed to OooO0OO; the members
                    // below are released or reset instead, and the finally still releases the
                    // frame.
                    Logging.OooO0OO("EglRenderer", renderer.OooOOO + "Error while drawing frame", e)
                    renderer.OooOo0o.release()
                    renderer.OooOo0O.OooO0OO()
                    renderer.Oooo0o0.OooO00o()
                } finally {
                    pendingFrame.release()
                }
                return
            }
            9 -> {
                buildEmojiTypefaceAndNotify()
                return
            }
            10 -> {
                val buffer = target as VideoFrame.I420Buffer
                buffer.release()
                return
            }
            11 -> {
                val activity = target as JoinActivity
                // Focus comes first, so showSoftInput has a focused view to open the keyboard for.
                activity.nameEdit.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.nameEdit, InputMethodManager.SHOW_IMPLICIT)
                return
            }
            12 -> {
                val stream = target as InputStream
                StreamHelper.close(stream)
                return
            }
            13 -> {
                val holder = target as LottieDrawable
                // The drawable's progress update (Lottie's updateProgressRunnable): under its draw
                // lock the composition layer gets the animator's current progress.
                val update = LottieDrawable::class.java.getDeclaredField("updateProgressRunnable")
                    .apply { isAccessible = true }.get(holder) as Runnable
                update.run()
                return
            }
            14 -> {
                val h = target as DeferredResultHandler
                h.deliverResult()
                return
            }
            15 -> {
                val picker = target as MaterialTimePicker
                // The picker's delayed task from onViewCreated (resets the text-input presenter).
                MaterialTimePicker::class.java.getDeclaredMethod("lambda\$onViewCreated\$0")
                    .apply { isAccessible = true }.invoke(picker)
                return
            }
            16 -> {
                val orchestrator = target as MaterialBackOrchestrator
                orchestrator.startListeningForBackCallbacksWithPriorityOverlay()
                return
            }
            17 -> {
                val component = target as ProcessLifecycleOwner
                // The process lifecycle's delayed pause: ON_PAUSE once no activity is resumed, then
                // ON_STOP once none is started either (ProcessLifecycleOwner's own dispatchers).
                ProcessLifecycleOwner::class.java.getMethod("dispatchPauseIfNeeded\$lifecycle_process_release").invoke(component)
                ProcessLifecycleOwner::class.java.getMethod("dispatchStopIfNeeded\$lifecycle_process_release").invoke(component)
                return
            }
            18 -> {
                val bar = target as SearchBar
                // The search bar's posted on-load animation start.
                SearchBar::class.java.getDeclaredMethod("lambda\$startOnLoadAnimation\$1")
                    .apply { isAccessible = true }.invoke(bar)
                return
            }
            19 -> {
                saveJoinedStringList()
                return
            }
            20 -> {
                // With AdFormat.instance null, the click changes nothing.
                if (AdFormat.instance != null) {
                    val holder = target as LanguageViewHolder
                    val pos = holder.adapterPosition
                    TalkLangActivity.selectedPosition = pos
                    val selected = TalkLangActivity.selectedList
                    // The selected list is emptied and refilled with this one position, which
                    // keeps a single selection; notifyDataSetChanged then rebinds every row.
                    selected.clear()
                    selected.add(pos)
                    // The !! throws NullPointerException if languageAdapter has not been set.
                    TalkLangActivity.languageAdapter!!.hasSelection = true
                    TalkLangActivity.languageAdapter!!.notifyDataSetChanged()
                }
                return
            }
            21 -> {
                val layout = target as TextInputLayout
                // The layout's posted task from onGlobalLayout (re-lays out the edit text).
                TextInputLayout::class.java.getDeclaredMethod("lambda\$onGlobalLayout\$1")
                    .apply { isAccessible = true }.invoke(layout)
                return
            }
            22 -> {
                val holder = target as IntentTaskHolder
                holder.intent.action
                // The task completes with a null result; trySetResult does nothing if the task is
                // already complete.
                holder.taskSource.trySetResult(null)
                return
            }
            else -> {
                // This branch is reached by any kind other than 0 through 22, negatives included.
                val initializer = target as WorkInitializer
                WorkInitializer.OooO0O0(initializer)
                return
            }
        }
    }
}
