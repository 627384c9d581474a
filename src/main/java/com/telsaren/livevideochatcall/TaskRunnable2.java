/*
 * Packs many small deferred actions into one Runnable: the kind chosen at construction selects a
 * branch in run, and the three Object slots hold that branch's inputs, cast back to the types it
 * expects. Branches cover chaining two ExportResults into a third after a worker shutdown,
 * validating the create and join meeting screens before asking for a token, loading the
 * EmojiCompat font, handling an intent and completing a task, removing a peer from a call,
 * dispatching signalling requests by method name, sending Firebase performance metrics, and
 * running a Callable whose Task feeds a TaskCompletionSource. The caller must put the right
 * objects into the right slots for the kind, because any mismatch surfaces only as a
 * ClassCastException when run executes.
 */
package com.telsaren.livevideochatcall;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Branch selector; kinds 0 to 12 each have a case, and any other value, including a negative
     * one, runs the default Callable branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments arrive as (third, first, second, kind), so callers place the main object first in
     * the parameter list even though it is stored in the third slot.
     */
    public TaskRunnable2(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds kind 1: when run, third succeeds only if first and second have both succeeded.
     */
    public TaskRunnable2(ExportResult first, ExportResult second, ExportResult third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Marks the helper as no longer running before shutdown starts, then waits for the
                // worker's shutdown result.
                ShutdownHelper helper = (ShutdownHelper) this.third;
                ExportResult first = (ExportResult) this.first;
                ExportResult second = (ExportResult) this.second;
                helper.running = false;
                ExportResult worker = helper.worker.shutdown();
                // The new runnable gets first = first, second = the worker's shutdown result and
                // third = this slot's second, so the outer result in second succeeds only when
                // both the passed-in first and the worker shutdown succeed.
                worker.addListener(new TaskRunnable2(first, worker, second));
                return;
            case 1:
                // Both results must report success; one failure, or both, fails the third.
                if (((ExportResult) this.first).isSuccess() && ((ExportResult) this.second).isSuccess()) {
                    ((ExportResult) this.third).succeed();
                } else {
                    ((ExportResult) this.third).fail();
                }
                return;
            case 2:
                ((BiConsumer) this.third).accept((String) this.first, (ResultHolder) this.second);
                return;
            case 3:
                CreateActivity activity = (CreateActivity) this.third;
                EditText text = activity.editName;
                NullChecks.checkNotNull(text);
                // The name is written to preferences and applied before any check, so an empty or
                // spaced name is still stored.
                String s = text.getText().toString();
                SharedPreferences.Editor editor = activity.editor;
                NullChecks.checkNotNull(editor);
                editor.putString("name", s);
                SharedPreferences.Editor editor2 = activity.editor;
                NullChecks.checkNotNull(editor2);
                editor2.apply();
                EditText text1 = activity.editName;
                NullChecks.checkNotNull(text1);
                View view;
                Toast toast;
                // An empty field gets the enter-name message; the toast is shown by the shared
                // call after the if-else.
                if ("".equals(text1.getText().toString())) {
                    String string = activity.getResources().getString(R.string.please_enter_name);
                    view = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
                    ((TextView) view.findViewById(R.id.toast_text)).setText(string);
                    toast = new Toast(activity.getApplicationContext());
                } else {
                    EditText text2 = activity.editName;
                    NullChecks.checkNotNull(text2);
                    // Any name containing a space, single or double, ends in the space message, so
                    // only single-word names reach the network check.
                    if (!StringsKt.contains(text2.getText().toString(), "  ", false)) {
                        EditText text3 = activity.editName;
                        NullChecks.checkNotNull(text3);
                        if (!StringsKt.contains(text3.getText().toString(), " ", false)) {
                            MeetingCreator creator = new MeetingCreator(activity, 0);
                            // Without a network no token is requested and the no-network message
                            // is shown instead.
                            if (creator.isNetworkAvailable()) {
                                // The keys come from static fields on the activity, not from the
                                // instance.
                                String s1 = CreateActivity.apiKey;
                                String s2 = CreateActivity.secretKey;
                                // No keys (nothing stored, nothing decoded): say so instead of
                                // signing.
                                if (s1 == null || s2 == null) {
                                    String keysMissing = activity.getResources().getString(R.string.meeting_keys_missing);
                                    view = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
                                    ((TextView) view.findViewById(R.id.toast_text)).setText(keysMissing);
                                    EventLogger.showToast(new Toast(activity.getApplicationContext()), 0, view);
                                    return;
                                }
                                // The token request is handed a MultiRoleTask carrying the
                                // creator, the two String arrays from first and second, and the
                                // activity.
                                creator.createToken(s1, s2, new MultiRoleTask(creator, (String[]) this.first, activity, (String[]) this.second));
                                return;
                            }
                            String string = activity.getResources().getString(R.string.no_network);
                            view = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
                            ((TextView) view.findViewById(R.id.toast_text)).setText(string);
                            toast = new Toast(activity.getApplicationContext());
                            EventLogger.showToast(toast, 0, view);
                            return;
                        }
                    }
                    String string = activity.getResources().getString(R.string.space);
                    view = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
                    ((TextView) view.findViewById(R.id.toast_text)).setText(string);
                    toast = new Toast(activity.getApplicationContext());
                }
                // Shows whichever message the empty-name or space branch prepared.
                EventLogger.showToast(toast, 0, view);
                return;
            case 4: {
                CallableAdapter adapter = (CallableAdapter) this.third;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.first;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.second;
                adapter.getClass();
                try {
                    // The adapter's target is used as the Context for the font provider query; a
                    // null result is turned into an exception so the catch below handles it.
                    FontRequestResult fontResult = AppUtils2.queryFontProvider((Context) adapter.target);
                    if (fontResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiFontRequestWorker loader = (EmojiFontRequestWorker) fontResult.future;
                    // The loader's executor is set under its lock before the listener is added, so
                    // that code reading the executor under the same lock sees it.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    // Any Throwable thrown here or earlier, including the missing-provider case,
                    // is reported to the callback and the executor is shut down.
                    fontResult.future.addListener(new EmojiCallback(callback, executor));
                } catch (Throwable e) {
                    callback.onFailed(e);
                    executor.shutdown();
                }
                return;
            }
            case 5:
                Intent intent = (Intent) this.first;
                TaskCompletionSource source = (TaskCompletionSource) this.second;
                IntentHandler handler = (IntentHandler) this.third;
                handler.getClass();
                try {
                    // The finally completes the task with a null result even when handling throws;
                    // that exception still leaves run.
                    handler.handleIntent(intent);
                } finally {
                    source.setResult(null);
                }
                return;
            case 6:
                JoinActivity activity2 = (JoinActivity) this.third;
                EditText text7 = activity2.meetIdEdit;
                NullChecks.checkNotNull(text7);
                String s4 = text7.getText().toString();
                int length4 = s4.length() - 1;
                int i5 = 0;
                boolean z5 = false;
                // trim leading and trailing whitespace
                while (i5 <= length4) {
                    // Characters with codes up to 32 count as whitespace, so control characters
                    // are trimmed too; for example, "  ab " moves i5 to 2, then pulls length4 from
                    // 4 to 3 and stops at 'b', leaving "ab".
                    boolean z6 = NullChecks.compare(s4.charAt(!z5 ? i5 : length4), 32) <= 0;
                    if (!z5) {
                        if (!z6) {
                            z5 = true;
                        } else {
                            i5++;
                        }
                    } else if (!z6) {
                        break;
                    } else {
                        length4--;
                    }
                }
                // Input made only of such characters moves i5 past length4, the trimmed text is
                // empty, and the enter-meeting message at the end is shown.
                if (!"".equals(s4.subSequence(i5, length4 + 1).toString())) {
                    EditText text8 = activity2.meetIdEdit;
                    NullChecks.checkNotNull(text8);
                    // The text is read and trimmed a second time; the later checks use that
                    // trimmed copy.
                    String s5 = text8.getText().toString();
                    int length5 = s5.length() - 1;
                    int i6 = 0;
                    boolean z7 = false;
                    while (i6 <= length5) {
                        boolean z8 = NullChecks.compare(s5.charAt(!z7 ? i6 : length5), 32) <= 0;
                        if (!z7) {
                            if (!z8) {
                                z7 = true;
                            } else {
                                i6++;
                            }
                        } else if (!z8) {
                            break;
                        } else {
                            length5--;
                        }
                    }
                    String s6 = s5.subSequence(i6, length5 + 1).toString();
                    // The whole trimmed ID must be three groups of four word characters joined by
                    // hyphens, such as "ab12-cd34-ef56"; a fifth character in a group or a missing
                    // hyphen fails.
                    Pattern pattern = Pattern.compile("\\w{4}\\-\\w{4}\\-\\w{4}");
                    NullChecks.checkNotNullExpressionValue(pattern, "compile(...)");
                    NullChecks.checkNotNullParameter(s6, "input");
                    if (!pattern.matcher(s6).matches()) {
                        String string6 = activity2.getResources().getString(R.string.Please_meeting_valid);
                        View inflate3 = LayoutInflater.from(activity2).inflate(R.layout.custom_toast, null);
                        ((TextView) inflate3.findViewById(R.id.toast_text)).setText(string6);
                        toast = new Toast(activity2.getApplicationContext());
                        EventLogger.showToast(toast, 0, inflate3);
                        return;
                    }
                    EditText text9 = activity2.nameEdit;
                    NullChecks.checkNotNull(text9);
                    // The name is checked untrimmed, unlike the meeting ID, and unlike the create
                    // screen it is not saved to preferences.
                    if ("".equals(text9.getText().toString())) {
                        String string7 = activity2.getResources().getString(R.string.Please_Enter_Name);
                        view = LayoutInflater.from(activity2).inflate(R.layout.custom_toast, null);
                        ((TextView) view.findViewById(R.id.toast_text)).setText(string7);
                        toast = new Toast(activity2.getApplicationContext());
                        EventLogger.showToast(toast, 0, view);
                        return;
                    }
                    EditText text10 = activity2.nameEdit;
                    NullChecks.checkNotNull(text10);
                    // As on the create screen, any space in the name leads to the space message.
                    if (!StringsKt.contains(text10.getText().toString(), "  ", false)) {
                        EditText text11 = activity2.nameEdit;
                        NullChecks.checkNotNull(text11);
                        if (!StringsKt.contains(text11.getText().toString(), " ", false)) {
                            MeetingCreator creator2 = new MeetingCreator(activity2, 0);
                            if (creator2.isNetworkAvailable()) {
                                String s7 = JoinActivity.apiKey;
                                String s8 = JoinActivity.secretKey;
                                if (s7 == null || s8 == null) {
                                    String keysMissing = activity2.getResources().getString(R.string.meeting_keys_missing);
                                    view = LayoutInflater.from(activity2).inflate(R.layout.custom_toast, null);
                                    ((TextView) view.findViewById(R.id.toast_text)).setText(keysMissing);
                                    EventLogger.showToast(new Toast(activity2.getApplicationContext()), 0, view);
                                    return;
                                }
                                // The join request passes a MeetingRequest built with kind 6, the
                                // creator, the activity and the two String arrays.
                                creator2.createToken(s7, s8, new MeetingRequest(creator2, activity2, (String[]) this.first, (String[]) this.second, 6));
                                return;
                            }
                            String string8 = activity2.getResources().getString(R.string.no_network);
                            view = LayoutInflater.from(activity2).inflate(R.layout.custom_toast, null);
                            ((TextView) view.findViewById(R.id.toast_text)).setText(string8);
                            toast = new Toast(activity2.getApplicationContext());
                            EventLogger.showToast(toast, 0, view);
                            return;
                        }
                    }
                    String string9 = activity2.getResources().getString(R.string.space);
                    view = LayoutInflater.from(activity2).inflate(R.layout.custom_toast, null);
                    ((TextView) view.findViewById(R.id.toast_text)).setText(string9);
                    toast = new Toast(activity2.getApplicationContext());
                    EventLogger.showToast(toast, 0, view);
                    return;
                }
                String string10 = activity2.getResources().getString(R.string.Please_meeting);
                view = LayoutInflater.from(activity2).inflate(R.layout.custom_toast, null);
                ((TextView) view.findViewById(R.id.toast_text)).setText(string10);
                toast = new Toast(activity2.getApplicationContext());
                EventLogger.showToast(toast, 0, view);
                return;
            case 7:
                // first holds the peer ID, third the session, and second an optional EventHandle
                // used only when the request fails.
                String peerId = (String) this.first;
                CallSession2 session = (CallSession2) this.third;
                session.getClass();
                try {
                    ProtooClient protooClient = session.protooClient;
                    // A present client sends a removePeer request whose JSON body holds only the
                    // peer ID.
                    if (protooClient != null) {
                        JSONObject createJsonData = new JSONObject();
                        AppUtils2.put(createJsonData, "peerId", peerId);
                        protooClient.request("removePeer", createJsonData);
                    } else {
                        // No client yet means the call was not joined; error 3001 is built, logged
                        // with its message, and handed to every registered listener.
                        JSONObject create = ErrorFactory.create(3001);
                        if (create != null) {
                            try {
                                String string2 = create.getString("message");
                                HashMap hashMap = new HashMap();
                                hashMap.put("error", "Error in participant.remove() :: Action performed before meeting joined");
                                Logger2.log(string2, "ERROR", hashMap, true);
                                for (MeetingEventHandler listener : (ArrayList<MeetingEventHandler>) ListenerRegistry.listeners) {
                                    listener.onSpeakerChanged(create);
                                }
                            } catch (JSONException unused) {
                                // A missing message field in the error JSON is reported rather
                                // than passed to listeners.
                                ErrorReporter.report();
                            }
                        }
                    }
                    return;
                } catch (CodecException e) {
                    // A codec failure is logged and reported, then the session leaves the call; an
                    // event is logged with status 3 only when second holds a handle.
                    Logger2.log("Error in removePeer() \n ProtooException " + e.getMessage(), "ERROR");
                    e.printStackTrace();
                    CallSession2.reportError(e);
                    e.getMessage();
                    ((CallController) session.controller).leave();
                    EventHandle request = (EventHandle) this.second;
                    if (request != null) {
                        session.eventReporter.log(request, 3, EventLogger.buildThreeStrings("Remove ", peerId, " Peer Failed \n ProtooException ").append(e.getMessage()).toString());
                    }
                    return;
                }
            case 8: {
                // first holds the incoming request, second the object that answers or rejects it,
                // and the adapter's target is the call session.
                ProtooNotification protooRequest = (ProtooNotification) this.first;
                CallableAdapter adapter7 = (CallableAdapter) this.third;
                adapter7.getClass();
                FeatureSet2 featureSet2 = (FeatureSet2) this.second;
                CallSession2 call = (CallSession2) adapter7.target;
                try {
                    String str = protooRequest.method;
                    // Dispatches on the request method; each case returns, and names not listed
                    // are rejected below.
                    switch (str) {
                        case "newConsumer":
                            CallSession2.handleNewConsumer(call, protooRequest, featureSet2);
                            return;
                        case "newDataConsumer":
                            call.getClass();
                            // Data consumers are always refused with a fixed reason.
                            featureSet2.reject("I do not want to data consume");
                            return;
                        case "enableMic":
                            CallSession2.handleEnableMic(call, protooRequest, featureSet2);
                            return;
                        case "enableWebcam":
                            CallSession2.handleEnableWebcam(call, protooRequest, featureSet2);
                            return;
                        case "disableMic": {
                            // The handle stays null when there is no reporter or starting the
                            // event throws, so the mic is still disabled and no completion event
                            // is logged.
                            EventHandle start = null;
                            try {
                                EventReporter reporter = call.eventReporter;
                                if (reporter != null) {
                                    start = reporter.start("Protoo REQ: disableMic", null, null);
                                }
                            } catch (Exception e1) {
                                ErrorReporter.tag("VideoSDK");
                                LogSink.log(new Object[]{e1.getMessage()});
                            }
                            // Runs whether or not an event was started; the handle may be null.
                            call.disableMic(start);
                            if (start != null) {
                                try {
                                    // Status 2 marks the request as completed on the same handle.
                                    call.eventReporter.log(start, 2, "DisableMic Request Completed");
                                } catch (Exception e1) {
                                    ErrorReporter.tag("VideoSDK");
                                    LogSink.log(new Object[]{e1.getMessage()});
                                }
                            }
                            return;
                        }
                        case "disableWebcam": {
                            // Same pattern as disableMic: a failure in event logging never blocks
                            // disabling the camera.
                            EventHandle start2 = null;
                            try {
                                EventReporter reporter = call.eventReporter;
                                if (reporter != null) {
                                    start2 = reporter.start("Protoo REQ: disableWebcam", null, null);
                                }
                            } catch (Exception e1) {
                                ErrorReporter.tag("VideoSDK");
                                LogSink.log(new Object[]{e1.getMessage()});
                            }
                            call.disableWebcam(start2);
                            if (start2 != null) {
                                try {
                                    call.eventReporter.log(start2, 2, "DisableWebCam Request Completed");
                                } catch (Exception e1) {
                                    ErrorReporter.tag("VideoSDK");
                                    LogSink.log(new Object[]{e1.getMessage()});
                                }
                            }
                            return;
                        }
                        case "pinStateChanged":
                            CallSession2.handlePinStateChanged(call, protooRequest, featureSet2);
                            return;
                        case "statsData":
                            CallSession2.handleStatsData(call, featureSet2);
                            return;
                        case "close":
                            call.close();
                            return;
                        default:
                            // Unknown methods are logged, rejected with the method name and
                            // reported.
                            Logger2.log("unknown protoo request.method \n " + str, "ERROR");
                            featureSet2.reject("unknown protoo request.method " + str);
                            ErrorReporter.report(str);
                            return;
                    }
                } catch (Exception e2) {
                    // An exception from any handler is only logged and reported here; this catch
                    // does not reject the request.
                    Object[] objArr = {e2};
                    Logger2.log("handleRequestError \n " + e2.getMessage(), "ERROR");
                    ErrorReporter.reportError(objArr);
                    return;
                }
            }
            case 9:
                SessionManager.OooO0O0((SessionManager) this.third, (Context) this.first, (SessionCallback) this.second);
                return;
            case 10:
                PerfMetricSender sender4 = (PerfMetricSender) this.third;
                sender4.getClass();
                // Each metric kind gets a fresh builder holding only that one metric, sent
                // together with the callback from second.
                PerfMetric.Builder builder4 = PerfMetric.newBuilder();
                builder4.setGaugeMetric((GaugeMetric) this.first);
                sender4.send(builder4, (PerfCallback) this.second);
                return;
            case 11:
                PerfMetricSender sender5 = (PerfMetricSender) this.third;
                sender5.getClass();
                PerfMetric.Builder builder5 = PerfMetric.newBuilder();
                // Same as kind 10, with a trace metric.
                builder5.setTraceMetric((TraceMetric) this.first);
                sender5.send(builder5, (PerfCallback) this.second);
                return;
            case 12:
                PerfMetricSender sender6 = (PerfMetricSender) this.third;
                sender6.getClass();
                PerfMetric.Builder builder6 = PerfMetric.newBuilder();
                // Same as kind 10, with a network request metric.
                builder6.setNetworkRequestMetric((NetworkRequestMetric) this.first);
                sender6.send(builder6, (PerfCallback) this.second);
                return;
            default:
                Callable callable = (Callable) this.third;
                Executor executor2 = (Executor) this.first;
                TaskCompletionSource source2 = (TaskCompletionSource) this.second;
                try {
                    ((Task) callable.call()).continueWith(executor2, new TaskSourceCallback(2, source2));
                    return;
                } catch (Exception e3) {
                    // An exception from call, or a ClassCastException when the result is not a
                    // Task, is set on the source so its task completes with that error.
                    source2.setException(e3);
                    return;
                }
        }
    }
}
