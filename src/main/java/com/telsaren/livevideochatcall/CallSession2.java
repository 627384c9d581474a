package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Device;
import io.github.crow_misia.mediasoup.MediasoupException;
import io.github.crow_misia.mediasoup.Producer;
import io.github.crow_misia.mediasoup.RecvTransport;
import io.github.crow_misia.mediasoup.SendTransport;
import io.github.crow_misia.mediasoup.Transport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoTrack;

/**
 * The meeting's room client: it holds the signalling (protoo) client, the mediasoup device, the
 * send and receive transports and the mic, camera and share producers, and runs its steps on its
 * own handler thread. MeetingTask and MeetingRunnable are its steps; ListenerRegistry.callSession
 * holds the current one.
 */
public final class CallSession2 {
    /** the init config of the last join (baseUrl, protooUrl, iceServers, observability) */
    public static JSONObject sdkConfig;
    public static String meetingIdValue;

    public final Context context;
    public final Handler handler;
    public final String meetingId;
    public final String peerId;
    public final String displayName;
    public final String token;
    public final String mode;
    public String apiBaseUrl;
    public String tag = "CallSession";
    public final MeetingOptions meetingOptions;
    public final Map customTracks;
    public final ArrayList iceServers = new ArrayList();
    public JSONObject metaData = new JSONObject();

    public EventReporter eventReporter;
    public RequestSpan joinSpan;
    public ProtooClient protooClient;
    public final CallableAdapter peerListener;
    public final CallController controller = new CallController();
    public final RoomSession room = new RoomSession();
    public final RoomStore store = new RoomStore();
    public final DisposableGroup closeGroup = new DisposableGroup();

    public PeerConnectionFactory factory;
    public CameraFacing cameraFacing;
    public Object cameraSettings;
    public Device device;
    public SendTransport sendTransport;
    public RecvTransport recvTransport;
    public Producer micProducer;
    public Producer camProducer;
    public Producer shareProducer;
    public String audioProducerId;
    public VideoTrack shareTrack;
    public AppData micHandle;
    public AppData videoHandle;
    public AppData screenHandle;
    public final ConcurrentHashMap consumers = new ConcurrentHashMap();
    public final HashMap statsObservers = new HashMap();
    public final JSONObject statsJson = new JSONObject();
    public final JSONObject latestProducerStats = new JSONObject();

    public boolean closed;
    public boolean audioEnabled;
    public boolean shouldProduceAudio;
    public boolean shouldProduceVideo;

    public CallSession2(Context context, String meetingId, String peerId, String displayName, String token,
            String mode, MeetingOptions meetingOptions, Map customTracks) {
        this.context = context;
        this.meetingId = meetingId;
        this.peerId = peerId;
        this.displayName = displayName;
        this.token = token;
        this.mode = mode;
        this.meetingOptions = meetingOptions;
        this.customTracks = customTracks != null ? customTracks : new HashMap();
        // this peer produces (send transport) and consumes (receive transport)
        this.shouldProduceAudio = true;
        this.shouldProduceVideo = true;
        meetingIdValue = meetingId;
        HandlerThread handlerThread = new HandlerThread("CallSession");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.peerListener = new CallableAdapter(this);
        this.cameraFacing = MeetingFactory.webrtc;
        this.factory = cameraFacing.createFactory(context);
        // the room state the screens observe: the local peer, the producers, consumer events
        NamedStringPair peer = new NamedStringPair();
        peer.key = peerId;
        peer.value = displayName;
        LiveValue liveState = new LiveValue(new MultiTypeHandler(0));
        liveState.setValue(peer);
        controller.liveState = liveState;
        LiveValue meetingState = new LiveValue(new MultiTypeHandler(0));
        meetingState.setValue(new MeetingState());
        controller.meetingState = meetingState;
        controller.liveValue = new LiveValue(new MultiTypeHandler(0));
        // one peers store, read by the join (room) and by the notifications (controller)
        room.participantEvents = controller.peerEmitter;
    }

    public static void reportError(Exception e) {
        Logger2.log("CallSession error: " + e, "ERROR");
    }

    public static void reportException(Exception e) {
        reportError(e);
    }

    public static void logError(Exception e) {
        reportError(e);
    }

    /** Replaces the signalling client; null once the connection is gone. */
    public void setConnection(ProtooClient client) {
        if (client == null && protooClient != null) {
            protooClient.close();
        }
        this.protooClient = client;
    }

    public SendTransport sendTransport() throws Exception {
        if (sendTransport == null) {
            JSONObject request = new JSONObject();
            AppUtils2.put(request, "forceTcp", false);
            AppUtils2.put(request, "producing", true);
            AppUtils2.put(request, "consuming", false);
            JSONObject info = AppUtils2.parseJson(protooClient.request("createWebRtcTransport", request));
            sendTransport = device.createSendTransport(new SendTransportListener(this), info.optString("id"),
                    info.optString("iceParameters"), info.optString("iceCandidates"), info.optString("dtlsParameters"));
        }
        return sendTransport;
    }

    public RecvTransport recvTransport() throws Exception {
        if (recvTransport == null) {
            JSONObject request = new JSONObject();
            AppUtils2.put(request, "forceTcp", false);
            AppUtils2.put(request, "producing", false);
            AppUtils2.put(request, "consuming", true);
            JSONObject info = AppUtils2.parseJson(protooClient.request("createWebRtcTransport", request));
            recvTransport = device.createRecvTransport(new ReceiveTransportListener(this), info.optString("id"),
                    info.optString("iceParameters"), info.optString("iceCandidates"), info.optString("dtlsParameters"));
        }
        return recvTransport;
    }

    /** The "produce" request of a new producer; its answer is the producer id. */
    public String produce(TransportInfoSerializer info) {
        try {
            JSONObject request = new JSONObject();
            info.onResult(request);
            return AppUtils2.parseJson(protooClient.request("produce", request)).optString("id");
        } catch (Exception e) {
            reportError(e);
            return "";
        }
    }

    private MediaStreamTrack trackOf(Object entry, String kind) {
        if (entry instanceof MediaInfo && ((MediaInfo) entry).track != null) {
            return ((MediaInfo) entry).track;
        }
        return "audio".equals(kind) ? cameraFacing.createAudioTrack(context) : cameraFacing.createVideoTrack(context, null);
    }

    public void produceMic(CustomMediaTrack track, EventHandle parent) {
        if (micProducer != null || device == null || closed) {
            return;
        }
        try {
            micProducer = sendTransport().produce(new MediaTransportListener(this, 2), trackOf(track, "audio"), null, null, null);
            audioProducerId = micProducer.getId();
            audioEnabled = true;
            for (Object handler : ListenerRegistry.listeners) {
                ((MeetingEventHandler) handler).onLocalProducerAdded(micProducer);
            }
        } catch (Exception e) {
            Logger2.log("Error in enableMic() \n " + e.getMessage(), "ERROR");
            reportError(e);
        }
    }

    public void produceVideo(CustomMediaTrack track, EventHandle parent) {
        if (camProducer != null || device == null || closed) {
            return;
        }
        try {
            camProducer = sendTransport().produce(new MediaTransportListener(this, 0), trackOf(track, "video"), null, null, null);
            for (Object handler : ListenerRegistry.listeners) {
                ((MeetingEventHandler) handler).onLocalProducerAdded(camProducer);
            }
        } catch (Exception e) {
            Logger2.log("Error in enableWebcam() \n " + e.getMessage(), "ERROR");
            reportError(e);
        }
    }

    /** Before the join, when this peer produces: the send transport. */
    public void produceAudio(EventHandle parent) throws Exception {
        sendTransport();
    }

    /** Before the join, when this peer consumes: the receive transport. */
    public void produceVideo(EventHandle parent) throws Exception {
        recvTransport();
    }

    private void closeProducer(Producer producer) {
        if (producer == null) {
            return;
        }
        producer.OooO0oo();
        if (protooClient != null) {
            JSONObject request = new JSONObject();
            AppUtils2.put(request, "producerId", producer.getId());
            try {
                protooClient.request("closeProducer", request);
            } catch (CodecException e) {
                reportError(e);
            }
        }
        for (Object handler : ListenerRegistry.listeners) {
            ((MeetingEventHandler) handler).onProducerRemoved(producer.getId());
        }
    }

    public void disableMic(EventHandle span) {
        closeProducer(micProducer);
        micProducer = null;
        audioEnabled = false;
    }

    public void disableWebcam(EventHandle span) {
        closeProducer(camProducer);
        camProducer = null;
    }

    /** Stops the own screen share (MeetingSession.refreshState, MeetingTask 6). */
    public void disableScreenShare() {
        closeProducer(shareProducer);
        shareProducer = null;
        AppData observer = (AppData) statsObservers.remove("shareProducer");
        if (observer != null) {
            observer.release();
        }
    }

    /** disableWebcam of the meeting */
    public void resetState(EventHandle span) {
        handler.post(() -> disableWebcam(span));
    }

    /** enableWebcam of the meeting, with the given track or a new camera track */
    public void publish(CustomMediaTrack track, EventHandle span) {
        handler.post(() -> produceVideo(track, span));
    }

    /** The room asks for an ICE restart of a transport. */
    public void restartIce(String iceParameters, String transportId, PendingRequest request) {
        Transport transport = sendTransport != null && sendTransport.getId().equals(transportId) ? sendTransport
                : (recvTransport != null && recvTransport.getId().equals(transportId) ? recvTransport : null);
        if (transport == null) {
            throw new IllegalStateException("no transport " + transportId);
        }
        transport.restartIce(iceParameters);
        if (request != null && eventReporter != null) {
            eventReporter.endSpan(request, 2, "restartIce done");
        }
    }

    public void attachRequest(RequestSpan span) {
        this.joinSpan = this.joinSpan != null ? this.joinSpan : span;
    }

    /** Puts the custom mic track in place of the current one. */
    public void changeMic(CustomMediaTrack track, RequestSpan span) {
        customTracks.put("mic", track);
        if (micProducer != null) {
            micProducer.replaceTrack(track.track);
        }
    }

    /** muteMic: the mic producer is closed */
    public void dispatchPayload(CustomMediaTrack track, EventHandle span) {
        handler.post(() -> disableMic(span));
    }

    /** unmuteMic: the mic is produced with the given track */
    public void dispatchPayloadAndNotify(CustomMediaTrack track, EventHandle span) {
        handler.post(() -> produceMic(track, span));
    }

    private BaseNotificationHandler notifications;

    /**
     * A notification from the room goes to the notification handler (controller and consumers of
     * this room); a malformed one is logged.
     */
    public void handleMessage(ProtooNotification notification) {
        if (notifications == null) {
            notifications = new BaseNotificationHandler(null, consumers) {
                @Override
                public void initialize() {
                }

                @Override
                public int getEventType() {
                    return 0;
                }

                @Override
                public void onMessage(Object data) {
                }

                @Override
                public IntentFilter getIntentFilter() {
                    return new IntentFilter();
                }
            };
            notifications.primaryRef = controller;
        }
        try {
            notifications.handleNotification2(notification);
        } catch (JSONException e) {
            Logger2.log("Error in handleNotification() " + notification.method + " \n " + e.getMessage(), "ERROR");
        }
    }

    /** The room's newConsumer request: consume the producer on the receive transport and answer. */
    public static void handleNewConsumer(CallSession2 call, ProtooNotification request, FeatureSet2 responder) {
        JSONObject data = (JSONObject) request.data;
        try {
            String consumerId = data.getString("id");
            Consumer consumer = call.recvTransport().consume(new MediaTransportListener(call, 3), consumerId,
                    data.optString("producerId"), data.optString("kind"), data.optString("rtpParameters"),
                    data.optJSONObject("appData") != null ? data.optJSONObject("appData").toString() : "{}");
            String peerId = data.optString("peerId");
            // the entry holds the consuming peer's id (consumerClosed hands it to onConsumerRemoved)
            call.consumers.put(consumerId, new ConsumerEntry(peerId, consumer, null));
            // the consumer joins its peer's entry in the peers store
            ((LiveValue) call.room.participantEvents).dispatchTo(new TaskCallbackDispatcher(13, peerId, consumer));
            responder.accept(null);
            for (Object handler : ListenerRegistry.listeners) {
                ((MeetingEventHandler) handler).onConsumerAdded(peerId, consumer);
            }
        } catch (Exception e) {
            reportError(e);
            responder.reject(String.valueOf(e.getMessage()));
        }
    }

    /** The host asks to unmute the mic: the app is told through its listeners and answers with the request. */
    public static void handleEnableMic(CallSession2 call, ProtooNotification request, FeatureSet2 responder) {
        responder.accept(null);
        String peerId = ((JSONObject) request.data).optString("peerId");
        EventHandle micRequest = new EventHandle("enableMic", null, call.joinSpan);
        // onPeerStateChanged gives the listeners onLog with the request (DispatchRunnable2 1)
        for (Object handler : ListenerRegistry.listeners) {
            ((MeetingEventHandler) handler).onPeerStateChanged(peerId, micRequest);
        }
    }

    /** The host asks to enable the webcam: the app is told through its listeners. */
    public static void handleEnableWebcam(CallSession2 call, ProtooNotification request, FeatureSet2 responder) {
        responder.accept(null);
        String peerId = ((JSONObject) request.data).optString("peerId");
        EventHandle webcamRequest = new EventHandle("enableWebcam", null, call.joinSpan);
        // onTopicChanged gives the listeners onResult with the request (DispatchRunnable2 0)
        for (Object handler : ListenerRegistry.listeners) {
            ((MeetingEventHandler) handler).onTopicChanged(peerId, webcamRequest);
        }
    }

    public static void handlePinStateChanged(CallSession2 call, ProtooNotification request, FeatureSet2 responder) {
        responder.accept(null);
    }

    public static void handleStatsData(CallSession2 call, FeatureSet2 responder) {
        responder.accept(call.statsJson.toString());
    }

    /** Leaves the room: producers and transports closed, the connection dropped. */
    public void leave(boolean notify) {
        if (closed) {
            return;
        }
        if (protooClient != null) {
            try {
                protooClient.request("leave", new JSONObject());
            } catch (CodecException e) {
                reportError(e);
            }
        }
        close();
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        for (Object entry : consumers.values()) {
            ((ConsumerEntry) entry).consumer.OooOO0();
        }
        consumers.clear();
        for (Producer producer : new Producer[]{micProducer, camProducer, shareProducer}) {
            if (producer != null) {
                producer.OooO0oo();
            }
        }
        micProducer = camProducer = shareProducer = null;
        if (sendTransport != null) {
            sendTransport.close();
        }
        if (recvTransport != null) {
            recvTransport.close();
        }
        setConnection(null);
        ListenerRegistry.joined = false;
        // the meeting is left: onRecordingStopped posts case 17, the listeners' onStop
        for (Object handler : new ArrayList(ListenerRegistry.listeners)) {
            ((MeetingEventHandler) handler).onRecordingStopped();
        }
        handler.getLooper().quitSafely();
    }

    /** The latest stats reading of a producer (its first entry), or null without readings. */
    private JSONObject latestOf(Producer producer) {
        if (producer == null) {
            return null;
        }
        org.json.JSONArray readings = latestProducerStats.optJSONArray(producer.getId());
        return readings != null ? readings.optJSONObject(0) : null;
    }

    public JSONObject getLocalVideoStats() {
        return latestOf(camProducer);
    }

    public JSONObject getLocalAudioStats() {
        return latestOf(micProducer);
    }

    public JSONObject getLocalShareStats() {
        return latestOf(shareProducer);
    }

    /** The stats of a consumer (by its stream id): its first reading, or null without readings. */
    public JSONObject getRemoteStats(String consumerId) {
        ConsumerEntry entry = (ConsumerEntry) consumers.get(consumerId);
        if (entry == null) {
            return null;
        }
        try {
            return new org.json.JSONArray(entry.consumer.OooOOO()).optJSONObject(0);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Asks the room for the spatial layer of a consumer: "low" 0, "med" 1, "high" 2. */
    public void setVideoQuality(String consumerId, String quality) {
        int layer = "high".equals(quality) ? 2 : "med".equals(quality) ? 1 : 0;
        handler.post(new SetConsumerLayersTask(this, consumerId, layer, 2));
    }
}
