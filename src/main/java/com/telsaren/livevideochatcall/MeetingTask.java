/*
 * Runs one step of a call session, with the step chosen by taskType. Steps 1 and 2 produce the
 * microphone and camera streams, 3 closes the session and 4 replaces the camera facing object.
 * Step 5 fetches the init config over HTTP and builds the signaling client, 6 disables screen
 * share, 7 asks the server to close the room and 0 requests entry; any other value applies the
 * camera settings. Every step reads or writes fields of the shared CallSession2, so order matters:
 * step 5 sets eventReporter, joinSpan and protooClient, which steps 0, 1, 2 and 7 read later.
 */
package com.telsaren.livevideochatcall;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

public final class MeetingTask implements Runnable {

    /**
     * Selects the branch of run(): 0 to 7 each pick a specific step, and any other value falls
     * through to the default camera-settings step.
     */
    public final int taskType;
    /**
     * Shared session that each step reads and mutates; the task holds no other state besides
     * taskType.
     */
    public final CallSession2 session;

    public MeetingTask(CallSession2 session, int taskType) {
        this.taskType = taskType;
        this.session = session;
    }

    @Override
    public final void run() {

        switch (taskType){
            case 1 : {
                Map hashMap = session.customTracks;

                // A missing "mic" key and a key mapped to null both call produceMic with null;
                // only a non-null entry is cast to CustomMediaTrack and passed on.
                if (hashMap.containsKey("mic") && hashMap.get("mic") != null){

                    // joinSpan is whatever step 5 stored, and it stays null if no event reporter
                    // was created there.
                    EventHandle eventHandle = session.joinSpan;
                    session.produceMic((CustomMediaTrack) hashMap.get("mic"), eventHandle);
                }else {
                    EventHandle eventHandle = session.joinSpan;
                    session.produceMic(null, eventHandle);
                }
                break;
            }
            case 2 : {
                Map hashMap = session.customTracks;

                // Same rule as the mic step, keyed by "video" and routed to produceVideo.
                if (hashMap.containsKey("video") && hashMap.get("video") != null){
                    EventHandle eventHandle = session.joinSpan;
                    session.produceVideo((CustomMediaTrack) hashMap.get("video"), eventHandle);
                }else {
                    EventHandle eventHandle = session.joinSpan;
                    session.produceVideo(null, eventHandle);
                }
                break;
            }
            case 3 : {
                session.close();
                break;
            }
            case 4 : {
                // Replaces the facing object outright; the default step later calls apply on
                // whichever instance is current.
                session.cameraFacing = new CameraFacing();
                break;
            }
            case 5 : {
                // Reads session values into locals once, so the request, the signaling URL and the
                // span attributes all use the same peer id, mode and options.
                CallSession2 session = this.session;
                MeetingOptions meetingOptions = session.meetingOptions;
                Map map = session.customTracks;
                String currentPeerId = session.peerId;
                String currentParticipantMode = session.mode;

                // A new client is built on each run; execute() below is synchronous, so the thread
                // running this task blocks until the init-config response arrives or the call
                // fails.
                OkHttpClient client = new OkHttpClient();
                JSONObject data = new JSONObject();
                String meetingId = session.meetingId;
                AppUtils2.putSafe(data, "roomId", meetingId);

                RequestBody body =  RequestBody.create(data.toString(),
                        MediaType.get("application/json; charset=utf-8"));

                String apiHost = session.apiBaseUrl;
                // A null or empty apiBaseUrl falls back to the default host.
                if (apiHost == null || apiHost.isEmpty()) {
                    apiHost = "api.videosdk.live";
                }
                // The session token goes into the Authorization header unchanged, and roomId is
                // the only field of the JSON body.
                Request request = new Request.Builder()
                        .url("https://"+apiHost+"/infra/v1/meetings/sdk-init-config")
                        .post(body)
                        .addHeader("Authorization", session.token)
                        .build();

                // Filled key by key from the response; if the request or the parsing fails, it
                // keeps the keys already put and gets a fallback protooUrl in the outer catch.
                JSONObject configJson = new JSONObject();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        JSONObject responseJson = AppUtils2.parseJson(response.body().string());
                        JSONObject dataOject = responseJson.optJSONObject("data");
                        // optJSONObject returns null for a missing "data" or "observability", and
                        // the next call on that null throws NullPointerException, which is handled
                        // like any other failure.
                        JSONObject observability = dataOject.optJSONObject("observability");

                        AppUtils2.putSafe(configJson, "baseUrl", dataOject.optString("baseUrl"));
                        AppUtils2.putSafe(configJson, "protooUrl", "wss://" + dataOject.optString("baseUrl") + "/?roomId=" + meetingId + "&peerId=" + currentPeerId + "&secret=" + session.token + "&mode=" + currentParticipantMode);
                        // Stores whatever Base64Encoder.decode returns for the field's bytes; the
                        // ice-server loop below sees it only if that value is a JSONArray, because
                        // optJSONArray returns null otherwise.
                        AppUtils2.putSafe(configJson, "iceServers", Base64Encoder.decode(dataOject.optString("iceServers").getBytes()));
                        AppUtils2.putSafe(configJson, "observabilityJwt", observability.optString("jwt"));
                        AppUtils2.putSafe(configJson, "traces", observability.optJSONObject("traces"));
                        AppUtils2.putSafe(configJson, "logs", observability.optJSONObject("logs"));
                        AppUtils2.putSafe(configJson, "metaData", observability.optJSONObject("metaData"));

                    }catch (Throwable error) {
                        if (response != null) {
                            try {
                                response.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    response.close();
                }catch (Exception e){

                    e.printStackTrace();
                    // Example: if "observability" is missing, baseUrl, protooUrl and iceServers
                    // are already in configJson, and this line overwrites only protooUrl with the
                    // fixed fallback host.
                    AppUtils2.putSafe(configJson, "protooUrl", "wss://" + "call-api.videosdk.live" + "/?roomId=" + meetingId + "&peerId=" + currentPeerId + "&secret=" + session.token + "&mode=" + currentParticipantMode);
                }

                // sdkConfig is static, so the last session to run type 5 sets it for all sessions.
                // The steps below read configJson, not it.
                CallSession2.sdkConfig = configJson;

                JSONArray iceServerArray = configJson.optJSONArray("iceServers");
                if (iceServerArray != null) {
                    for (int i = 0; i < iceServerArray.length(); i++) {
                        JSONObject iceServerJson = iceServerArray.optJSONObject(i);
                         // A url containing "stun" gets an empty username and credential, and
                         // every other entry passes its own. Entries are appended to
                         // session.iceServers, which this step never clears.
                         if (iceServerJson.optString("url").contains("stun")){
                             session.iceServers.add(new PeerConnection.IceServer(iceServerJson.optString("url"), "", ""));
                         }else {
                             session.iceServers.add(new PeerConnection.IceServer(iceServerJson.optString("url"), iceServerJson.optString("username"), iceServerJson.optString("credential")));
                         }
                    }
                }

                try {
                    // Failures in this block are only logged, so the signaling client is still
                    // built below, without a reporter or join span.
                    EventReporter eventReporter = EventReporter.create(meetingId, currentPeerId, configJson.optString("observabilityJwt"), configJson.optJSONObject("traces"), configJson.optJSONObject("metaData"));
                    session.eventReporter = eventReporter;
                    // create may return null; in that case no join span is started and joinSpan
                    // keeps its previous value.
                    if (eventReporter != null) {
                        // Attributes for the "Join() Calling" span, which later steps receive as
                        // joinSpan.
                        HashMap hashMap = new HashMap<>();
                        JSONObject deviceInfo = new JSONObject();
                        deviceInfo.put("modelName", Build.MODEL);
                        deviceInfo.put("brand", Build.BRAND);
                        deviceInfo.put("osVersion", Build.VERSION.RELEASE);
                        hashMap.put("deviceInfo", deviceInfo);
                        hashMap.put("displayName", session.displayName);
                        hashMap.put("micEnabled", meetingOptions.micEnabled);
                        hashMap.put("camEnabled", meetingOptions.webcamEnabled);
                        // Custom track details are added only for non-null "mic" and "video"
                        // entries, the same checks used in steps 1 and 2.
                        if (!map.isEmpty()) {
                            if (map.containsKey("mic") && map.get("mic") != null) {
                                hashMap.put("customAudioTrack", ((CustomMediaTrack) map.get("mic")).track);
                            }
                            if (map.containsKey("video") && map.get("video") != null) {
                                hashMap.put("customCameraVideoTrack", ((CustomMediaTrack) map.get("video")).track);
                                hashMap.put("multiStream", ((CustomMediaTrack) map.get("video")).multiStream);
                            }
                        }
                        hashMap.put("mode", currentParticipantMode);
                        hashMap.put("selectedAudioDevice", MeetingFactory.instance.selectedAudioDevice);
                        EventReporter reporter = session.eventReporter;
                        session.joinSpan = reporter.startSpan("Join() Calling", hashMap, null);
                    }
                }catch (Exception e){
                    ErrorReporter.tag("VideoSDK").error(new Object[]{e.getMessage()});
               }

                // The transport is only constructed here; this step never calls connect() on it.
                WebSocketTransport webSocketTransport = new WebSocketTransport(configJson.optString("protooUrl"));

                try {
                    EventReporter connectingReporter = session.eventReporter;
                    if (connectingReporter != null) {
                        // Logs the CONNECTING state only when a reporter exists; a failure here is
                        // logged and does not stop client creation.
                        connectingReporter.logSpan("Meeting is in CONNECTING State", null, null, 2, "SUCCESS");
                    }
                } catch (Exception e) {
                    ErrorReporter.tag("VideoSDK").error(new Object[]{e.getMessage()});
                }

                // Set last, so protooClient stays null until the whole init sequence above has
                // run, and until then steps 0 and 7 take their no-client paths.
                session.protooClient = new ProtooClient(webSocketTransport, session.peerListener);

                break;
            }
            case 6 : {
                // MeetingSession.refreshState: the callers stop the own screen share with it.
                session.disableScreenShare();
                break;
            }
            case 7 : {
                CallSession2 session = this.session;

                try {
                    // With a client, sends "closeRoom" with an empty body; without one, error 3001
                    // is logged as an end() call made before joining, and each listener in
                    // ListenerRegistry is notified.
                    ProtooClient protooClient = session.protooClient;
                    if (protooClient != null) {
                        protooClient.request("closeRoom", new JSONObject());
                    } else {
                        JSONObject errorJson = ErrorFactory.getError(3001);
                        if (errorJson != null) {
                            try {
                                String string = errorJson.getString("message");
                                HashMap hashMap = new HashMap<>();
                                hashMap.put("error", "Error in end() :: Action performed before meeting joined");
                                Logger2.logWithAttributes(string, "ERROR", hashMap, true);
                                for (MeetingEventHandler handler : (ArrayList<MeetingEventHandler>) ListenerRegistry.listeners) {
                                    handler.onSpeakerChanged(errorJson);
                                }
                            } catch (JSONException e) {
                                ErrorReporter.report();
                            }
                        }
                    }
                } catch (CodecException e) {

                    // A CodecException from the request is logged and reported, and onRoomClosed
                    // is still called on the controller, which must be a CallController or the
                    // cast throws.
                    StringBuilder sb = new StringBuilder("Error in closeRoom() \n ProtooException ");
                    sb.append(e.getMessage());
                    Logger2.log(sb.toString(), "ERROR");
                    e.printStackTrace();

                    CallSession2.reportError(e);

                    e.getMessage();
                    ((CallController) session.controller).onRoomClosed();
                }
                break;
            }
            case 0 : {

                CallSession2 session = this.session;
                ErrorReporter.trace();

                EventReporter eventReporter = session.eventReporter;
                // A child span is opened only when both the reporter and joinSpan exist; otherwise
                // the entry request runs without one.
                EventHandle eventHandle = null;
                if (eventReporter != null) {
                    EventHandle parentSpan = session.joinSpan;
                    if (parentSpan != null) {
                        eventHandle = eventReporter.startSpan("Requesting Entry", null, parentSpan);
                    }
                }
                try {
                    ProtooClient originToSpread = session.protooClient;

                    // getClass() throws NullPointerException when no client exists yet, and the
                    // catch below treats that as a failed request.
                    originToSpread.getClass();
                    JSONObject entryData = new JSONObject();
                    AppUtils2.putSafe(entryData, "name", session.displayName);
                    originToSpread.request("requestEntry", entryData);

                    // Ends the child span with code 2 on success; the failure path ends it with
                    // code 3 and the exception message.
                    if (eventHandle != null) {
                        session.eventReporter.endSpan(eventHandle, 2, "Entry Requested Successfully");
                    }
                }  catch (Exception e) {

                    StringBuilder sb = new StringBuilder("Error in requestEntryImpl() \n ");
                    sb.append(e.getMessage());
                    Logger2.log(sb.toString(), "ERROR");
                    e.printStackTrace();

                    Exception finalE = e;
                    CallSession2.reportError(finalE);

                    if (eventHandle != null) {
                        EventReporter reporter = session.eventReporter;
                        StringBuilder sb2 = new StringBuilder("Entry Requested Failed \n ");
                        sb2.append(e.getMessage());
                        reporter.endSpan(eventHandle, 3, sb2.toString());
                    }

                }
                break;
            }
            default:{
                // Applies the session's camera settings through the current cameraFacing, which
                // step 4 can replace.
                CallSession2 session = this.session;
                session.cameraFacing.apply(session.cameraSettings);
                break;
            }

        }

    }
}
