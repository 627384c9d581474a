/*
 * Runs one of four meeting steps on a CallableAdapter's target, always cast to CallSession2,
 * chosen by the int given at construction: 0 closes the session unless it is already closed, 1
 * handles a disconnect, 2 handles a failure and tears down local media, and any other value joins
 * the room. The disconnect and failure paths both pass a state string to every registered
 * MeetingEventHandler, report it when an event reporter exists, reset the RoomSession, set its
 * state to 2 and clear the connection. The join path loads router capabilities through the protoo
 * client and builds a Device from them. It starts any requested producers, sends join, and
 * announces existing peers and the connection to listeners. Any exception there resets the room
 * and posts a MeetingTask.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import io.github.crow_misia.mediasoup.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import live.videosdk.rtc.android.ScreenShareService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MeetingRunnable implements Runnable {

    /**
     * Selects the branch of run(): 0, 1 or 2, with any other value taking the join path.
     */
    public final int action;

    public final CallableAdapter signalingRequest;

    public MeetingRunnable(CallableAdapter signalingRequest, int i) {
        this.action = i;
        this.signalingRequest = signalingRequest;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The closed check means a second run of action 0 does not call close() again.
                CallableAdapter signalingRequest = this.signalingRequest;
                if (!((CallSession2) signalingRequest.target).closed) {
                    ((CallSession2) signalingRequest.target).close();
                    return;
                }
                return;
            case 1:
                CallSession2 callSession22 = (CallSession2) this.signalingRequest.target;
                // Listener calls sit outside the try below, so an exception thrown by a listener
                // skips the report, the reset and the connection clear.
                Iterator it = ((ArrayList) ListenerRegistry.listeners).iterator();
                while (it.hasNext()) {
                    ((MeetingEventHandler) it.next()).onPeerAudioToggled("DISCONNECTED");
                }
                // Reporting is best effort: a failure is only written to the VideoSDK LogSink, and
                // the reset below still runs.
                try {
                    EventReporter eventReporter = callSession22.eventReporter;
                    if (eventReporter != null) {
                        eventReporter.report("Meeting is in DISCONNECTED State", null, null, 2, "SUCCESS");
                    }
                } catch (Exception e) {
                    Exception exc3 = e;
                    Object[] objArr = new Object[1];
                    LogSink a = ErrorReporter.forTag("VideoSDK");
                    objArr[0] = exc3.getMessage();
                    a.getClass();
                    LogSink.write(objArr);
                }
                RoomSession roomSession6 = (RoomSession) callSession22.room;
                roomSession6.reset();
                RoomSession roomSession7 = (RoomSession) callSession22.room;
                roomSession7.setState(2);
                // The connection is cleared last, so listeners and the reporter above ran while it
                // was still set.
                callSession22.setConnection(null);
                return;
            case 2:
                CallSession2 callSession23 = (CallSession2) this.signalingRequest.target;
                Iterator it2 = ((ArrayList) ListenerRegistry.listeners).iterator();
                while (it2.hasNext()) {
                    ((MeetingEventHandler) it2.next()).onPeerAudioToggled("FAILED");
                }
                try {
                    EventReporter eventReporter2 = callSession23.eventReporter;
                    if (eventReporter2 != null) {
                        eventReporter2.report("Meeting is in FAILED State", null, null, 3, "Protoo Connection Failed");
                    }
                } catch (Exception e2) {
                    Exception exc4 = e2;
                    Object[] objArr2 = new Object[1];
                    LogSink a2 = ErrorReporter.forTag("VideoSDK");
                    objArr2[0] = exc4.getMessage();
                    a2.getClass();
                    LogSink.write(objArr2);
                }
                RoomSession roomSession8 = (RoomSession) callSession23.room;
                Context context2 = callSession23.context;
                roomSession8.reset();
                RoomSession roomSession9 = (RoomSession) callSession23.room;
                roomSession9.setState(2);
                // Custom mic tracks are looked up under both "micTrack" and "mic". Each key that
                // is present has its track stopped when the value is non-null and is then removed,
                // so a key mapped to null is still cleared.
                Map map = callSession23.customTracks;
                if (map != null) {
                    if (map.containsKey("micTrack")) {
                        if (map.get("micTrack") != null) {
                            ((MediaInfo) map.get("micTrack")).track.stop();
                        }
                        map.remove("micTrack");
                    }
                    if (map.containsKey("mic")) {
                        if (map.get("mic") != null) {
                            ((MediaInfo) map.get("mic")).track.stop();
                        }
                        map.remove("mic");
                    }
                }
                // The mic producer's id from OooOO0() is read for setSessionId and
                // onProducerRemoved before the field is nulled, which is why the null assignment
                // comes last. The store's mic is released only if micHandle is set, and OooOOO()
                // runs only when OooOO0O() is true.
                if (callSession23.micProducer != null) {
                    if (callSession23.micHandle != null) {
                        callSession23.store.releaseMic();
                        callSession23.micHandle = null;
                    }
                    if (callSession23.micProducer.OooOO0O()) {
                        callSession23.micProducer.OooOOO();
                    }
                    callSession23.micProducer.OooO0oo();
                    roomSession9.setSessionId(callSession23.micProducer.OooOO0());
                    Iterator it3 = ((ArrayList) ListenerRegistry.listeners).iterator();
                    while (it3.hasNext()) {
                        ((MeetingEventHandler) it3.next()).onProducerRemoved(callSession23.micProducer.OooOO0());
                    }
                    callSession23.micProducer = null;
                }
                // Video entries are handled the same way under "videoTrack" and "video", but their
                // tracks are closed rather than stopped.
                if (map != null) {
                    if (map.containsKey("videoTrack")) {
                        if (map.get("videoTrack") != null) {
                            ((MediaInfo) map.get("videoTrack")).track.close();
                        }
                        map.remove("videoTrack");
                    }
                    if (map.containsKey("video")) {
                        if (map.get("video") != null) {
                            ((MediaInfo) map.get("video")).track.close();
                        }
                        map.remove("video");
                    }
                }
                // Camera teardown follows the mic order without the OooOO0O() check and also sets
                // audioEnabled to false before the producer is dropped.
                if (callSession23.camProducer != null) {
                    if (callSession23.videoHandle != null) {
                        callSession23.store.releaseVideo();
                        callSession23.videoHandle = null;
                    }
                    callSession23.camProducer.OooO0oo();
                    roomSession9.setSessionId(callSession23.camProducer.OooOO0());
                    Iterator it4 = ((ArrayList) ListenerRegistry.listeners).iterator();
                    while (it4.hasNext()) {
                        ((MeetingEventHandler) it4.next()).onProducerRemoved(callSession23.camProducer.OooOO0());
                    }
                    callSession23.audioEnabled = false;
                    callSession23.camProducer = null;
                }
                // Screen share teardown also stops ScreenShareService through the session's
                // context.
                if (callSession23.shareProducer != null) {
                    if (callSession23.screenHandle != null) {
                        callSession23.store.releaseScreen();
                        callSession23.screenHandle = null;
                    }
                    callSession23.shareProducer.OooO0oo();
                    roomSession9.setSessionId(callSession23.shareProducer.OooOO0());
                    Iterator it5 = ((ArrayList) ListenerRegistry.listeners).iterator();
                    while (it5.hasNext()) {
                        ((MeetingEventHandler) it5.next()).onProducerRemoved(callSession23.shareProducer.OooOO0());
                    }
                    callSession23.shareProducer = null;
                    // The stop is wrapped so that an exception from it is only logged and the
                    // AppData release and connection clear below still run.
                    try {
                        context2.stopService(new Intent(context2, ScreenShareService.class));
                    } catch (Exception e3) {
                        ErrorReporter.log(e3.getMessage());
                    }
                }
                AppDataRegistry appDataRegistry2 = ListenerRegistry.appDataRegistry;
                // Every AppData in the registry is released by index; the step is skipped when the
                // registry is null or empty.
                if (appDataRegistry2 != null && ((ArrayList) appDataRegistry2.items).size() > 0) {
                    AppDataRegistry appDataRegistry3 = ListenerRegistry.appDataRegistry;
                    int i = 0;
                    while (true) {
                        ArrayList arrayList = (ArrayList) appDataRegistry3.items;
                        if (i >= arrayList.size()) {
                            break;
                        }
                        ((AppData) arrayList.get(i)).release();
                        i++;
                    }
                }
                callSession23.setConnection(null);
                return;
            default:
                CallSession2 callSession24 = (CallSession2) this.signalingRequest.target;
                Handler handler2 = callSession24.handler;
                MeetingOptions meetingOptions2 = callSession24.meetingOptions;
                RoomSession roomSession10 = (RoomSession) callSession24.room;
                ErrorReporter.prepare();
                // Request of the router capabilities step; cleared once that step has been logged
                PendingRequest pendingRequest = null;
                try {
                    // Each join builds a new Device from the session's factory, replacing any
                    // earlier one.
                    callSession24.device = new Device(callSession24.factory);
                    // Tracing the capability load is best effort. If building the request fails,
                    // it is only logged and pendingRequest stays null, so no outcome is later
                    // logged against it.
                    try {
                        HashMap hashMap = new HashMap();
                        hashMap.put("device", meetingOptions2.deviceInfo.getDeviceName());
                        EventReporter eventReporter3 = callSession24.eventReporter;
                        if (eventReporter3 != null && callSession24.joinSpan != null) {
                            pendingRequest = eventReporter3.request("Loading Router Capabilities", hashMap, callSession24.joinSpan);
                        }
                    } catch (Exception e4) {
                        Object[] objArr3 = new Object[1];
                        LogSink a3 = ErrorReporter.forTag("VideoSDK");
                        objArr3[0] = e4.getMessage();
                        a3.getClass();
                        LogSink.write(objArr3);
                    }
                    // The reply string is parsed as a JSONObject, so a malformed reply throws into
                    // the outer catch.
                    String capabilities = callSession24.protooClient.request("getRouterRtpCapabilities", new JSONObject());
                    JSONObject jSONObject2 = new JSONObject(capabilities);
                    JSONArray optJSONArray = jSONObject2.optJSONArray("codecs");
                    JSONArray optJSONArray2 = jSONObject2.optJSONArray("headerExtensions");
                    JSONArray jSONArray3 = new JSONArray();
                    // Header extensions are filtered: entries whose uri is empty or equals
                    // "urn:3gpp:video-orientation" are dropped and the rest are kept in order.
                    // Example: three entries with uris "", "urn:3gpp:video-orientation" and any
                    // other value leave only the third.
                    if (optJSONArray2 != null) {
                        int i2 = 0;
                        while (i2 < optJSONArray2.length()) {
                            JSONObject jSONObject3 = optJSONArray2.getJSONObject(i2);
                            String optString = jSONObject3.optString("uri");
                            if (!(optString.isEmpty() || optString.equals("urn:3gpp:video-orientation"))) {
                                jSONArray3.put(jSONObject3);
                            }
                            i2++;
                        }
                    }
                    JSONObject jSONObject4 = new JSONObject();
                    // codecs is copied as received; when it is missing, optJSONArray gives null
                    // and put with a null value removes the key, so the loaded JSON then has no
                    // codecs field.
                    jSONObject4.put("codecs", optJSONArray);
                    jSONObject4.put("headerExtensions", jSONArray3);
                    String jSONObject5 = jSONObject4.toString();
                    // The device is loaded with the filtered capabilities, and the string read
                    // from OooO0OO is sent later as rtpCapabilities in the join request.
                    callSession24.device.OooO(jSONObject5);
                    String str4 = (String) callSession24.device.OooO0OO.getValue();
                    if (pendingRequest != null) {
                        callSession24.eventReporter.logRequest(pendingRequest, 2, "Router Capabilities Loaded" + jSONObject5);
                    }
                    // Cleared after success so the catch block does not log a failure against a
                    // capability request that already finished.
                    pendingRequest = null;
                    // Kept in a local because it also gates the track handling after the peer
                    // list.
                    boolean produceAudio = callSession24.shouldProduceAudio;
                    if (produceAudio) {
                        callSession24.produceAudio(callSession24.joinSpan);
                    }
                    if (callSession24.shouldProduceVideo) {
                        callSession24.produceVideo(callSession24.joinSpan);
                    }
                    String str5 = str4;
                    // Device info sent with join holds sdkType, sdkVersion and platform, plus a
                    // nested deviceUserAgent taken from Build's model, brand and OS release.
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put("sdkType", "android");
                    jSONObject6.put("sdkVersion", "0.1.37");
                    jSONObject6.put("platform", "android");
                    JSONObject jSONObject7 = new JSONObject();
                    jSONObject7.put("modelName", Build.MODEL);
                    jSONObject7.put("brand", Build.BRAND);
                    jSONObject7.put("osVersion", Build.VERSION.RELEASE);
                    jSONObject6.put("deviceUserAgent", jSONObject7);
                    ProtooClient protooClient2 = callSession24.protooClient;
                    protooClient2.getClass();
                    JSONObject jSONObject8 = new JSONObject();
                    AppUtils2.putField(jSONObject8, "displayName", callSession24.displayName);
                    AppUtils2.putField(jSONObject8, "device", meetingOptions2.deviceInfo.getDeviceName());
                    AppUtils2.putField(jSONObject8, "rtpCapabilities", AppUtils2.parseJson(str5));
                    AppUtils2.putField(jSONObject8, "deviceInfo", jSONObject6);
                    // sctpCapabilities is sent as an empty string, and rtpCapabilities is the
                    // device string parsed back into JSON.
                    AppUtils2.putField(jSONObject8, "sctpCapabilities", "");
                    AppUtils2.putField(jSONObject8, "metaData", callSession24.metaData);
                    String request2 = protooClient2.request("join", jSONObject8);
                    // Room state 3 and the "info" CallHelper are set only after join returns, so a
                    // failed join reaches the catch before either one.
                    roomSession10.setState(3);
                    ((MeetingLiveData) roomSession10.stateLiveData).postValue(new CallHelper("info", 3000));
                    // Each peer in the reply is dispatched to participantEvents and then passed by
                    // id to every listener; a reply without "peers" skips the loop, because
                    // optJSONArray returns null.
                    JSONArray optJSONArray3 = AppUtils2.parseJson(request2).optJSONArray("peers");
                    int i3 = 0;
                    while (optJSONArray3 != null && i3 < optJSONArray3.length()) {
                        JSONObject jSONObject9 = optJSONArray3.getJSONObject(i3);
                        String optString2 = jSONObject9.optString("id");
                        ((LiveValue) roomSession10.participantEvents).dispatchTo(new TaskCallbackDispatcher(14, optString2, jSONObject9));
                        Iterator it6 = ((ArrayList) ListenerRegistry.listeners).iterator();
                        while (it6.hasNext()) {
                            ((MeetingEventHandler) it6.next()).onParticipantJoined(jSONObject9.optString("id"), jSONObject9, callSession24.joinSpan);
                        }
                        i3++;
                    }
                    // Runs only when audio production was requested. OooO0OO is called for audio
                    // and for video, a MultiTypeHandler goes to mediaEvents, and the mute options
                    // then decide each track, so videoMuted is checked only inside this block.
                    if (produceAudio) {
                        callSession24.device.OooO0OO("audio");
                        callSession24.device.OooO0OO("video");
                        ((LiveValue) roomSession10.mediaEvents).dispatchTo(new MultiTypeHandler(19));
                        boolean z2 = meetingOptions2.audioMuted;
                        Map map2 = callSession24.customTracks;
                        // Starting muted posts MeetingTask 1. Otherwise any leftover "mic" custom
                        // track is stopped, its source is released and the entry is removed, with
                        // failures only logged.
                        if (z2) {
                            handler2.post(new MeetingTask(callSession24, 1));
                        } else {
                            try {
                                if (map2.containsKey("mic")) {
                                    if (map2.get("mic") != null) {
                                        ((MediaInfo) map2.get("mic")).track.stop();
                                        ((MediaInfo) map2.get("mic")).source.release();
                                    }
                                    map2.remove("mic");
                                }
                            } catch (Exception e5) {
                                Logger2.log("Error in joinRoom():: \n " + e5.getMessage(), "ERROR");
                            }
                        }
                        // Same pattern for video: muted posts MeetingTask 2, and otherwise a
                        // leftover "video" track is closed and its source released.
                        if (meetingOptions2.videoMuted) {
                            handler2.post(new MeetingTask(callSession24, 2));
                        } else {
                            try {
                                if (map2.containsKey("video")) {
                                    if (map2.get("video") != null) {
                                        ((MediaInfo) map2.get("video")).track.close();
                                        ((MediaInfo) map2.get("video")).source.release();
                                    }
                                    map2.remove("video");
                                }
                            } catch (Exception e6) {
                                Logger2.log("Error in joinRoom():: \n " + e6.getMessage(), "ERROR");
                            }
                        }
                    }
                    // joined is set before onMeetingConnected, so listeners already see the meeting as
                    // joined.
                    ListenerRegistry.joined = true;
                    Iterator it7 = ((ArrayList) ListenerRegistry.listeners).iterator();
                    while (it7.hasNext()) {
                        ((MeetingEventHandler) it7.next()).onMeetingConnected();
                    }
                    // Reporting failures here are logged and not rethrown, so an error after
                    // onMeetingConnected never sends the join into the failure path.
                    try {
                        EventReporter eventReporter5 = callSession24.eventReporter;
                        if (eventReporter5 != null) {
                            eventReporter5.report("Emitted `MEETING_JOINED` Event", null, null, 2, "SUCCESS");
                        }
                        if (callSession24.joinSpan != null) {
                            callSession24.eventReporter.logRequest(callSession24.joinSpan, 2, "Room Joined");
                        }
                    } catch (Exception e7) {
                        Object[] objArr4 = new Object[1];
                        LogSink a4 = ErrorReporter.forTag("VideoSDK");
                        objArr4[0] = e7.getMessage();
                        a4.getClass();
                        LogSink.write(objArr4);
                    }
                    return;
                } catch (Exception th) {
                    Logger2.log("Error in joinRoom():: \n " + th.getMessage(), "ERROR");
                    th.printStackTrace();
                    CallSession2.reportError(th);
                    String format;
                    // TextUtils.isEmpty treats a null message as empty. Example: an exception with
                    // message "timeout" gives "Could not join the room: timeout", while a null or
                    // empty message gives the internal error text.
                    if (TextUtils.isEmpty(th.getMessage())) {
                        format = "Could not join the room, internal error";
                    } else {
                        format = "Could not join the room: " + th.getMessage();
                    }
                    // The room is reset first. The failure text is then logged against the
                    // capability request if it was still open, and against joinSpan when both it
                    // and the reporter exist.
                    roomSession10.reset();
                    if (pendingRequest != null) {
                        callSession24.eventReporter.logRequest(pendingRequest, 3, format);
                    }
                    if (callSession24.joinSpan != null && callSession24.eventReporter != null) {
                        callSession24.eventReporter.logRequest(callSession24.joinSpan, 3, format);
                    }
                    // Follow-up MeetingTask 3 is posted to the session's handler instead of
                    // running inline.
                    handler2.post(new MeetingTask(callSession24, 3));
                    return;
                }
        }
    }
}
