/*
 * Runs one of many unrelated deferred actions, picked by an integer kind, against a target and a
 * payload captured when the runnable was built, so each action can be posted to a handler, looper
 * or executor and run later on that thread. The branches build meeting-exit and purchase dialogs,
 * publish a meeting track, deliver one-shot values, focus a text field, tear down an EGL renderer
 * and complete a messaging task. Others fan out meeting events and pub-sub messages, enable screen
 * share, handle an entryResponded notification, and close or write to a WebSocket. Because target
 * and payload are untyped, each branch casts them, and a pair that does not match its kind fails
 * with ClassCastException only when run. The two latch branches count down as their last step, so
 * a waiting thread resumes only after the work is finished.
 */
package com.telsaren.livevideochatcall

import android.app.Dialog
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.opengl.GLES20
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity
import com.telsaren.livevideochatcall.AllActivty.CreateActivity
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk
import com.telsaren.livevideochatcall.util.MainApplication

import io.github.crow_misia.mediasoup.MediasoupException

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import live.videosdk.rtc.android.ScreenShareService

import org.json.JSONException
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.EglRenderer

/**
 * Immutable holder of one deferred action: kind picks the branch in run(), and the meaning and
 * type of target and payload depend entirely on that kind, sometimes in swapped order (kind 1
 * takes the activity as target, kind 20 takes it as payload).
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Builds a kind 1 action with the activity as target and the token text as payload, which is
     * the order branch 1 casts them in.
     */
    constructor(text: String, activity: AllCallActivity) : this(1, activity, text)

    /**
     * Dispatches on kind. Any value without its own branch, for example 2, 3 or 7, falls to the
     * else branch and is treated as a WebSocket send.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // A destroyed activity is skipped so that no dialog is attached to a window that
                // no longer exists.
                val id = target as AllCallActivity
                if (id.isDestroyed) return
                val session = payload as MeetingSession
                // The exit dialog is built only when no other participant is in the session.
                if (session.participants.size != 0) return
                ActivityHelper.applySavedLocale(id)
                // The new dialog replaces whatever menuDialog held before, so the activity field
                // always refers to the latest exit dialog.
                id.menuDialog = Dialog(id, com.telsaren.livevideochatcall.R.style.BottomSheetDialogTheme)
                val rootView = View.inflate(id, com.telsaren.livevideochatcall.R.layout.pusec_exit2, null)
                id.menuDialog!!.setContentView(rootView)
                EventLogger.setDialogLayout(id.menuDialog!!, -1, -2)
                EventLogger.setDialogGravity(id.menuDialog!!, 17)
                // Neither the back key nor an outside touch closes it, so the user has to leave
                // through the end-meeting button.
                id.menuDialog!!.setCancelable(false)
                id.menuDialog!!.setCanceledOnTouchOutside(false)
                // The click handler gets the activity and the session, so ending the meeting can
                // act on both.
                rootView.findViewById<TextView>(com.telsaren.livevideochatcall.R.id.endmeting)
                    .setOnClickListener(ExitDialogClickListener(id, session, 1))
                // Other dialogs of the activity are closed first, so the exit dialog is the only
                // one left on screen.
                if (id.pushTalkDialog != null && id.pushTalkDialog!!.isShowing) {
                    id.pushTalkDialog!!.dismiss()
                }
                if (id.toastDialog != null && id.toastDialog!!.isShowing) {
                    id.toastDialog!!.dismiss()
                }
                // Shown only when not already visible, which keeps show() from being called twice
                // on the same dialog.
                if (id.menuDialog == null || id.menuDialog!!.isShowing) return
                id.menuDialog!!.show()
            }
            1 -> {
                val property = MeetingFactory.defaultConfig
                val token = payload as String
                val id = target as AllCallActivity
                // Creates the media info from the token with the shared default config and this
                // activity, and then publishes it.
                val session = MeetingFactory.createMediaInfo(token, 2, id, property)
                // The !! throws NullPointerException when meetingSession is null, so publishing only
                // happens once a room session exists.
                id.meetingSession!!
                MeetingSession.publishTrack(session)
            }
            4 -> {
                // One-shot provider. The state check runs before the lock, and a second call on an
                // already-set provider throws instead of delivering again.
                val provider = target as OptionalInstance
                val instance = payload as ValueProvider2
                if (provider.state != OptionalInstance.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending source is taken and cleared, and the state is set, in one
                // synchronized block, so a reader under the same lock sees either the old source
                // or the new state and never a mix.
                val state = synchronized(provider) {
                    val currentState = provider.source
                    provider.source = null
                    provider.state = instance
                    currentState
                }
                // Delivery happens outside the lock, so a callback that takes the provider's lock
                // again cannot block here.
                state!!.deliver(instance)
            }
            5 -> {
                val instance = target as ScopeState
                val instance2 = payload as ValueProvider2
                // While values is still null the provider is queued in pending. Otherwise its
                // value is read at once, so each provider lands in exactly one of the two
                // collections.
                synchronized(instance) {
                    val values = instance.values
                    if (values == null) {
                        instance.pending.add(instance2)
                    } else {
                        values.add(instance2.get())
                    }
                }
            }
            6 -> {
                val id = target as CreateActivity
                // Focus is requested before showSoftInput because the input method only opens for
                // a view that has focus.
                id.editName!!.requestFocus()
                val inputMethodManager =
                    id.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(id.editName, 1)
                val initialText = payload as String
                // An empty initial text leaves the field as it is.
                if (initialText.length > 0) {
                    id.editName!!.setText(initialText)
                    // The cursor goes to the end of the text, clamped to the actual field length
                    // in case setText stored fewer characters. If "Alice" were cut to 3 characters
                    // by the field, the cursor would land at 3, not at 5.
                    id.editName!!.setSelection(
                        Math.min(
                            initialText.length,
                            id.editName!!.text?.length ?: 0
                        )
                    )
                }
            }
            11 -> {
                val eglRenderer = target as EglRenderer
                val countDown = payload as CountDownLatch
                // The GL program is unbound under the lock held on EglBase.OooO00o, so this thread
                // does not touch GL state while another thread holds that lock.
                synchronized(EglBase.OooO00o) {
                    GLES20.glUseProgram(0)
                }
                // Each nullable resource is released and then set to null, so a later teardown
                // finds nothing left and skips it.
                eglRenderer.OooOo0o?.let {
                    it.release()
                    eglRenderer.OooOo0o = null
                }
                eglRenderer.OooOo0O.OooO0OO()
                eglRenderer.Oooo0o0.OooO00o()
                // The eglBase is detached and released after the other resources are freed, and
                // the log line records that step.
                eglRenderer.OooOo0?.let {
                    eglRenderer.OooO0O0("eglBase detach and release.")
                    it.OooO0oo()
                    it.release()
                    eglRenderer.OooOo0 = null
                }
                eglRenderer.OooOOo0.clear()
                // Counted down last, so the thread waiting on the latch resumes only after every
                // resource has been released.
                countDown.countDown()
            }
            12 -> {
                (target as EglRenderer).OooO0O0("Quitting render thread.")
                (payload as Looper).quit()
            }
            13 -> {
                val eglRenderer = target as EglRenderer
                // The two calls on OooOo0 run only when it exists, while the payload runnable
                // always runs afterwards.
                eglRenderer.OooOo0?.let {
                    it.OooO0oo()
                    it.OooOO0o()
                }
                (payload as Runnable).run()
            }
            14 -> {
                val completionSource = payload as TaskCompletionSource<*>
                val messaging = target as FirebaseMessaging
                // Each outcome completes the task exactly once: the value from OooO00o() becomes
                // the result, and any exception thrown while getting it becomes the task's
                // failure.
                try {
                    (completionSource as TaskCompletionSource<Any?>).setResult(messaging.OooO00o())
                } catch (e: Exception) {
                    (completionSource as TaskCompletionSource<Any?>).setException(e)
                }
            }
            17 -> {
                val session = (target as MeetingEventHandler).state as MeetingSession
                // Every adapter in the session's executor list gets the same JSON object, in list
                // order.
                val iterator = (session.executor as List<MeetingEventAdapter>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onData(payload as JSONObject)
                }
            }
            18 -> {
                val registry = (target as MeetingEventHandler).state as ActivityHolder
                val message = payload as PubSubMessage
                // Callbacks are looked up by the message topic. A topic with no entry gets a null
                // list and the message is dropped quietly.
                val callbacks = (registry.delegate as Map<*, *>)[message.topic] as List<PubSubCallback>?
                if (callbacks != null) {
                    val iterator = callbacks.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onMessage(message)
                    }
                }
            }
            19 -> {
                // Same flow as kind 0, for the one-to-one activity. The dialog is stored in
                // permissionDialog and the pause and secondary dialogs are closed before it is
                // shown.
                val id = target as OnetoOneActivity
                if (id.isDestroyed) return
                val session = payload as MeetingSession
                if (session.participants.size != 0) return
                ActivityHelper.applySavedLocale(id)
                id.permissionDialog = Dialog(id, com.telsaren.livevideochatcall.R.style.BottomSheetDialogTheme)
                val rootView = View.inflate(id, com.telsaren.livevideochatcall.R.layout.pusec_exit2, null)
                id.permissionDialog!!.setContentView(rootView)
                EventLogger.setDialogLayout(id.permissionDialog!!, -1, -2)
                EventLogger.setDialogGravity(id.permissionDialog!!, 17)
                id.permissionDialog!!.setCancelable(false)
                id.permissionDialog!!.setCanceledOnTouchOutside(false)
                rootView.findViewById<TextView>(com.telsaren.livevideochatcall.R.id.endmeting)
                    .setOnClickListener(DialogClickListener(id, session, 1))
                if (id.pauseDialog != null && id.pauseDialog!!.isShowing) {
                    id.pauseDialog!!.dismiss()
                }
                if (id.secondaryDialog != null && id.secondaryDialog!!.isShowing) {
                    id.secondaryDialog!!.dismiss()
                }
                if (id.permissionDialog == null || id.permissionDialog!!.isShowing) return
                id.permissionDialog!!.show()
            }
            20 -> {
                val property = MeetingFactory.defaultConfig
                // Unlike kind 1, the token here is the target and the activity is the payload.
                val token = target as String
                val id = payload as OnetoOneActivity
                val session = MeetingFactory.createMediaInfo(token, 2, id, property)
                // Dereferences roomSession with !!, which throws when it is null, before the track
                // is published.
                id.roomSession!!
                MeetingSession.publishTrack(session)
            }
            21 -> {
                val activity = payload as Purchase_activity_ltalk
                // The as cast binds tighter than +, so target must be a String, and it is appended
                // to the analytics event name.
                MainApplication.analytics!!.OooO00o(Bundle(), "purchase_success" + target as String)
                val editor = activity.getSharedPreferences("sharedPrefName", 0).edit()
                // Clears lockedState in the preferences file. apply() writes to disk in the
                // background, while readers of the same preferences see the new value at once.
                editor.putBoolean("lockedState", false)
                editor.apply()
                val dialog = Dialog(activity, com.telsaren.livevideochatcall.R.style.BottomSheetDialogTheme)
                val view = dialog.layoutInflater.inflate(com.telsaren.livevideochatcall.R.layout.dig_success, null)
                dialog.setContentView(view)
                // A background of color 0 has zero alpha, so only the inflated layout is visible,
                // on a window sized to match its parent in both directions.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.window!!.setGravity(17)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window!!.setLayout(-1, -1)
                // The OK button gets a kind 0 OptionClickListener that holds the dialog and the
                // activity.
                view.findViewById<TextView>(com.telsaren.livevideochatcall.R.id.ok_click)
                    .setOnClickListener(OptionClickListener(0, dialog, activity))
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            // Hands the retrieved typeface to the waiting font callback on the thread that runs
            // this runnable.
            23 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            24 -> {
                val intent = payload as Intent
                val session = target as CallSession2
                val application = session.context
                LogManager.logEntry()
                // One-slot arrays serve as shared holders for the producer and track spans. They
                // are handed to ScreenShareTask, and the failure path below ends whatever span
                // slot 0 holds.
                val producerRequest = arrayOfNulls<PendingRequest>(1)
                val trackRequest = arrayOfNulls<PendingRequest>(1)
                var startRequest: PendingRequest? = null
                try {
                    // Tracing is best effort: if starting the span throws, the message is logged
                    // and the screen-share attempt carries on with no span.
                    startRequest = session.eventReporter?.startSpan("enableScreenShare() Calling Without CustomTrack", null, null)
                } catch (e2: java.lang.Exception) {
                    val arr1 = arrayOfNulls<Any>(1)
                    LogManager.getLogger("VideoSDK")
                    arr1[0] = e2.message
                    InsetsViewHelper.logMessages(arr1)
                }
                // Before the meeting is joined, no checks run. Error 3001 is built, sent to every
                // registered handler and logged, and the span is closed as failed.
                if (!ListenerRegistry.joined) {
                    val obj = ErrorFactory.create(3001)
                    if (obj != null) {
                        try {
                            val message = obj.getString("message")
                            val details = HashMap<String, String?>()
                            details["error"] = "Error in enableScreenShare() :: Action performed before meeting joined"
                            Logger2.log(message, "ERROR", details, true)
                            for (handler in ListenerRegistry.handlers) {
                                handler.onSpeakerChanged(obj)
                            }
                        } catch (jSONException: JSONException) {
                            LogManager.reportError()
                        }
                    }
                    // Across this method, status 3 is passed on every failure path and status 2
                    // only after the service has started.
                    if (startRequest != null) {
                        session.eventReporter!!.endSpan(startRequest, 3, "Meeting not joined")
                    }
                } else {
                    // Holds the foreground-service span until it is reported as started or failed
                    var foregroundRequest: PendingRequest? = null
                    try {
                        // The checks run in a fixed order: an existing producer, a missing device,
                        // a device that is not loaded, a device that cannot produce video, and a
                        // missing send transport. Only the first one that fails is reported.
                        if (session.shareProducer != null) {
                            val details = HashMap<String, String?>()
                            details["error"] = "Error in enableScreenShare() :: Screen share is already enabled"
                            Logger2.log(
                                "Attempted to call enableScreenShare() while the screen share is already enabled",
                                "ERROR",
                                details,
                                true
                            )
                            if (startRequest != null) {
                                session.eventReporter!!.endSpan(startRequest, 3, "ShareProducer Found")
                            }
                        } else {
                            val device = session.device
                            if (device == null) {
                                LogManager.reportError()
                                if (startRequest != null) {
                                    session.eventReporter!!.endSpan(startRequest, 3, "MediaSoup device not found")
                                }
                                val details = HashMap<String, String?>()
                                details["error"] = "Error in enableScreenShare(): Something went wrong."
                                details["errorMessage"] = "Error in enableScreenShare(): MediaSoup device not found"
                                Logger2.log(
                                    "Something went wrong, and the screen share could not be enabled. Please try again.",
                                    "ERROR",
                                    details,
                                    true
                                )
                            } else if (!device.OooO0oo()) {
                                LogManager.reportError()
                                if (startRequest != null) {
                                    session.eventReporter!!.endSpan(startRequest, 3, "MediaSoup device not loaded")
                                }
                                val details = HashMap<String, String?>()
                                details["error"] = "Error in enableScreenShare(): Something went wrong."
                                details["errorMessage"] = "Error in enableScreenShare(): MediaSoup device not loaded"
                                Logger2.log(
                                    "Something went wrong, and the screen share could not be enabled. Please try again.",
                                    "ERROR",
                                    details,
                                    true
                                )
                            } else if (!session.device!!.OooO0OO("video")) {
                                val details = HashMap<String, String?>()
                                details["error"] = "Error in enableScreenShare() :: Device is not compatible"
                                Logger2.log(
                                    "The device is not capable of producing video. Please ensure your device is compatible.",
                                    "ERROR",
                                    details,
                                    true
                                )
                                LogManager.reportError()
                                if (startRequest != null) {
                                    session.eventReporter!!.endSpan(startRequest, 3, "MediaSoup device cannot produce video")
                                }
                            } else if (session.sendTransport != null) {
                                // The foreground-service span is a child of the start span and is
                                // only created when the start span exists.
                                foregroundRequest = try {
                                    if (startRequest != null) {
                                        session.eventReporter!!.startSpan("ForegroundService Starting", null, startRequest)
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    val arr1 = arrayOfNulls<Any>(1)
                                    LogManager.getLogger("VideoSDK")
                                    arr1[0] = e.message
                                    InsetsViewHelper.logMessages(arr1)
                                    null
                                }
                                // The screen-share service is started through the session's
                                // context before any capture work is scheduled.
                                application.startService(
                                    Intent(
                                        application,
                                        ScreenShareService::class.java
                                    )
                                )
                                if (foregroundRequest != null) {
                                    try {
                                        session.eventReporter!!.endSpan(foregroundRequest, 2, "ForegroundService Started")
                                        // Cleared after a successful end so that the catch block
                                        // below cannot end the same span a second time as failed.
                                        foregroundRequest = null
                                    } catch (e: Exception) {
                                        val arr1 = arrayOfNulls<Any>(1)
                                        LogManager.getLogger("VideoSDK")
                                        arr1[0] = e.message
                                        InsetsViewHelper.logMessages(arr1)
                                    }
                                }
                                // Track and producer setup run one second later on the looper of
                                // the current thread, giving the service time to start. The
                                // no-argument Handler needs that thread to have a looper.
                                Handler().postDelayed(
                                    ScreenShareTask(session, trackRequest, startRequest, intent, producerRequest),
                                    1000
                                )
                            } else {
                                try {
                                    val details = HashMap<String, String?>()
                                    details["error"] = "Error in enableScreenShare(): Something went wrong."
                                    details["errorMessage"] = "Error in enableScreenShare(): mSendTransport is null."
                                    Logger2.log(
                                        "Something went wrong, and the screen share could not be enabled. Please try again.",
                                        "ERROR",
                                        details,
                                        true
                                    )
                                    LogManager.reportError()
                                    if (startRequest != null) {
                                        session.eventReporter!!.endSpan(startRequest, 3, "SendTransport doesn't ready")
                                    }
                                } catch (e2: Exception) {
                                    Logger2.log("Error in enableScreenShare()::  \n " + e2.message, "ERROR")
                                }
                            }
                        }
                    } catch (e: MediasoupException) {
                        e.printStackTrace()
                        Logger2.log("Error in enableScreenShare() \n " + e.message, "ERROR")
                        CallSession2.reportError(e)
                        e.message
                        session.controller.clearState()
                        session.shareTrack?.setEnabled(false)
                        val trackSpan = trackRequest[0]
                        if (trackSpan != null) {
                            session.eventReporter!!.endSpan(trackSpan, 3, "Track Creation Failed")
                        }
                        val producerSpan = producerRequest[0]
                        if (producerSpan != null) {
                            session.eventReporter!!.endSpan(producerSpan, 3, "ScreenShare Producer Creation Failed")
                        }
                        if (foregroundRequest != null) {
                            session.eventReporter!!.endSpan(foregroundRequest, 3, "ForegroundService Failed")
                        }
                        if (startRequest != null) {
                            session.eventReporter!!.endSpan(
                                startRequest,
                                3,
                                "Enable ScreenShare Failed " + e.message
                            )
                        }
                    }
                }
                (session.controller.liveState as LiveValue).dispatchTo(MultiTypeHandler(24))
            }
            25 -> {
                val msg = payload as ProtooNotification
                val adapter = target as CallableAdapter
                val session = adapter.target as CallSession2
                try {
                    // Every notification is passed to the session first; the extra work below
                    // applies only to entryResponded.
                    session.handleMessage(msg)
                    if ("entryResponded" == msg.method) {
                        val data = msg.data as JSONObject
                        // getString throws when id is missing, and the outer catch logs that.
                        // optString returns an empty string for a missing decision or sessionId,
                        // so a missing decision never counts as allowed.
                        val idValue = data.getString("id")
                        val decision = data.optString("decision")
                        val sessionId = data.optString("sessionId")
                        // The local peer id is the key of the pair held in the controller's live
                        // state.
                        val peerId = ((session.controller.liveState as LiveValue).value as NamedStringPair).key
                        var logger: PendingRequest? = null
                        try {
                            // Fills the static logging context with room, peer, session and config
                            // values before the span is started, so the span is tagged with them.
                            Logger2.roomId = session.meetingId
                            Logger2.peerId = peerId
                            Logger2.logs = CallSession2.sdkConfig!!.optJSONObject("logs")
                            Logger2.observabilityJwt = CallSession2.sdkConfig!!.optString("observabilityJwt")
                            Logger2.sessionId = sessionId
                            Logger2.meetingId = CallSession2.meetingIdValue
                            val details = HashMap<String, String?>()
                            details["peerId"] = peerId
                            details["decision"] = decision
                            details["sessionId"] = sessionId
                            val joinRequest = session.joinSpan
                            if (joinRequest != null) {
                                // The span is a child of the join span and is only created while a
                                // join span exists.
                                logger = session.eventReporter!!.startSpan("Protoo Noti: entryResponded", details, joinRequest)
                            }
                        } catch (e: Exception) {
                            val arr1 = arrayOfNulls<Any>(1)
                            LogManager.getLogger("VideoSDK")
                            arr1[0] = e.message
                            InsetsViewHelper.logMessages(arr1)
                        }
                        // Entry goes ahead only when the response names this peer and the decision
                        // is exactly "allowed". A response for another peer also takes the denied
                        // path, for example id "b" when peerId is "a".
                        if (idValue == peerId && decision == "allowed") {
                            // The admission step runs as a kind 3 MeetingRunnable posted to the
                            // session handler, not inline here.
                            session.handler.post(MeetingRunnable(adapter, 3))
                            if (logger != null) {
                                try {
                                    session.eventReporter!!.endSpan(
                                        logger,
                                        2,
                                        "EntryResponded Received"
                                    )
                                } catch (e: Exception) {
                                    val arr2 = arrayOfNulls<Any>(1)
                                    LogManager.getLogger("VideoSDK")
                                    arr2[0] = e.message
                                    InsetsViewHelper.logMessages(arr2)
                                }
                            }
                        } else if (logger != null) {
                            try {
                                session.eventReporter!!.endSpan(logger, 3, "Join Request Denied")
                            } catch (e: Exception) {
                                val arr3 = arrayOfNulls<Any>(1)
                                LogManager.getLogger("VideoSDK")
                                arr3[0] = e.message
                                InsetsViewHelper.logMessages(arr3)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while handling the notification is logged and reported, and
                    // never thrown to the caller.
                    val arr4 = arrayOf<Any?>(e)
                    Logger2.log("handleNotificationError \n " + e.message, "ERROR")
                    LogManager.reportException(arr4)
                }
            }
            // A null target is skipped, and the text is set on the view only when one exists.
            27 -> (target as TextView?)?.text = payload as String
            28 -> {
                val webSocketTransport = target as WebSocketTransport
                webSocketTransport.socket?.also {
                    // Code 1000 is the normal-closure code of the WebSocket standard. The field is
                    // cleared afterwards, so later sends find no socket.
                    it.close(1000, "bye")
                    webSocketTransport.socket = null
                }
                (payload as CountDownLatch).countDown()
            }
            else -> {
                val webSocketTransport = target as WebSocketTransport
                // Sends the payload text only while the transport is not marked closed and still
                // holds a socket; otherwise the message is dropped.
                if (!webSocketTransport.closed) {
                    webSocketTransport.socket?.also { it.send(payload as String) }
                }
            }
        }
    }
}
