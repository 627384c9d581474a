/*
 * Routes server notifications for a call and provides two smaller helpers, all of which share two
 * untyped reference slots whose meaning depends on the path in use. For broadcast registration,
 * primaryRef holds the receiver and secondaryRef a WindowCallbackHost. For menu wrapping,
 * primaryRef holds a Context and secondaryRef a MenuItemCache. For notification routing,
 * primaryRef holds a CallController and secondaryRef the map of live consumers keyed by consumer
 * id. handleNotification2 switches on the notification method, updates controller state, emitters
 * or the consumer map, and notifies every handler in ListenerRegistry. It reports each event
 * through EventReporter, and any failure while reporting is written to the "VideoSDK" error sink.
 */
package com.telsaren.livevideochatcall;

import androidx.core.internal.view.SupportMenuItem;
import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import io.github.crow_misia.mediasoup.Consumer;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the intent filter, the event type and the message handling; this base class
 * owns the receiver lifecycle and the shared reference slots.
 */
public abstract class BaseNotificationHandler {

    /**
     * Untyped slot that holds a parent handler, a Context, an EventBroadcastReceiver or a
     * CallController, depending on the constructor and path used. Each use casts it, so a value of
     * another kind fails with ClassCastException.
     */
    public Object primaryRef;
    /**
     * Untyped slot that holds a negotiation client, a WindowCallbackHost, a MenuItemCache or the
     * consumer map, depending on the path; it is cast at each use in the same way as primaryRef.
     */
    public Object secondaryRef;

    /**
     * Keeps the parent handler in primaryRef and the negotiation client in secondaryRef.
     */
    public BaseNotificationHandler(BaseNotificationHandler parent, Object negotiationClient) {
        this.primaryRef = parent;
        this.secondaryRef = negotiationClient;
    }

    /**
     * Keeps only the Context; secondaryRef stays null until wrapMenuItem creates its cache.
     */
    public BaseNotificationHandler(Context context) {
        this.primaryRef = context;
    }

    /**
     * Keeps only the host; primaryRef stays null, so register() creates the receiver on its first
     * call.
     */
    public BaseNotificationHandler(WindowCallbackHost host) {
        this.secondaryRef = host;
    }

    public BaseNotificationHandler() {}

    public abstract void initialize();

    public abstract int getEventType();

    public abstract void onMessage(Object data);

    public abstract IntentFilter getIntentFilter();

    /**
     * Re-registers from scratch: any existing receiver is removed first, so repeated calls never
     * leave two registrations of this handler.
     */
    public void register() {
        unregister();

        IntentFilter filter = getIntentFilter();
        // An empty filter returns after the unregister above, so a handler whose filter has no
        // actions ends up with no receiver registered at all.
        if (filter.countActions() == 0) {
            return;
        }

        if (primaryRef == null) {
            // The receiver is created lazily and wraps this handler; unregister() sets the slot
            // back to null, so each register after an unregister builds a new receiver.
            primaryRef = new EventBroadcastReceiver(this, 0);
        }

        // The Context is taken from the host in secondaryRef, so this path requires secondaryRef
        // to hold a WindowCallbackHost.
        Context context = ((WindowCallbackHost) secondaryRef).context;
        context.registerReceiver((EventBroadcastReceiver) primaryRef, filter);
    }

    /**
     * Unregistering is a no-op when no receiver has been created, so it is safe to call before any
     * register().
     */
    public void unregister() {
        EventBroadcastReceiver receiver = (EventBroadcastReceiver) primaryRef;
        if (receiver == null) {
            return;
        }

        Context context = ((WindowCallbackHost) secondaryRef).context;
        try {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver it does
            // not know, which is why that exception is caught and ignored below.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered.
        }
        // Clearing the slot even after a failed unregister makes the next register() start with a
        // new receiver.
        primaryRef = null;
    }

    /**
     * Only SupportMenuItem instances are wrapped; any other item, including null, is returned
     * unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem framework = (SupportMenuItem) item;

            if (secondaryRef == null) {
                // The cache is created on first use and lives in secondaryRef from then on.
                secondaryRef = new MenuItemCache();
            }

            // The cache is keyed by the original item, so wrapping the same item twice returns the
            // same wrapper object.
            MenuItem wrapper = ((MenuItemCache) secondaryRef).get(framework);
            if (wrapper == null) {
                // The wrapper is built with primaryRef as its Context, so this path needs the
                // Context constructor.
                wrapper = new androidx.appcompat.view.menu.MenuItemWrapperICS((Context) primaryRef, framework);
                ((MenuItemCache) secondaryRef).put(framework, wrapper);
            }
            return wrapper;
        }
        return item;
    }

    /**
     * Required fields are read with getString, getBoolean or getJSONArray outside any try block,
     * so a missing key throws JSONException out to the caller. Consumer notifications for an
     * unknown id return early without logging. Reporting errors are caught per case, so they do
     * not stop the dispatch that has already happened.
     */
    public void handleNotification2(ProtooNotification notification) throws JSONException {
        // Every case assumes the payload is a JSONObject; any other payload type fails this cast
        // before the switch runs.
        JSONObject data = (JSONObject) notification.data;
        String method = notification.method;
        // This is the live consumer map, keyed by consumer id; the consumer cases below look up
        // entries in it and consumerClosed removes them.
        ConcurrentHashMap<String, ConsumerEntry> consumers = (ConcurrentHashMap<String, ConsumerEntry>) this.secondaryRef;
        CallController callController = (CallController) this.primaryRef;

            switch (method){
                case "transcriptionStateChanged":{
                    for (MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onMetadataUpdated(data);
                    }
                    try {
                        // Reports use level 2 with "SUCCESS". Because the status is read again
                        // inside this try, a missing status at this point is caught and sent to
                        // the sink instead of being thrown.
                        EventReporter.getInstance(null, null, null, null, null).report("Emitted TRANSCRIPTION_STATE_CHANGED, status : " + data.getString("status"), null, null, 2, "SUCCESS");
                    } catch (Exception e) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{e.getMessage()});
                    }
                    break;
                }

                case "characterStateChanged": {
                    // The loop only reads status once per placeholder. With no placeholders
                    // registered, a missing status is noticed only in the guarded report below.
                    for (Placeholder placeholder : ListenerRegistry.placeholders) {
                        data.getString("status");
                    }
                    try {
                        EventReporter.getInstance(null, null, null, null, null).report("Protoo Noti: characterStateChanged with status : " + data.getString("status"), null, null, 2, "SUCCESS");
                    } catch (Exception e) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{e.getMessage()});
                    }
                    break;
                }

                case "restartIce":{

                    // Both keys are required, so a notification missing either one throws before
                    // the reporter is used or the restart is attempted.
                    String transportId = data.getString("transportId");
                    String iceParameters = data.getString("iceParameters");
                    // The request stays null if creating it fails, and the ICE restart is still
                    // attempted, with a null request.
                    PendingRequest request = null;
                    try {
                        EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                        HashMap<String,Object> attributes = new HashMap<>();
                        attributes.put("iceParameters",iceParameters);
                        request = eventReporter.createRequest("Protoo Noti: restartIce for transportId : " + transportId, attributes, null);
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    try {
                        // Restarts the transport named in the notification, using the server's ICE
                        // parameters passed as a string.
                        ListenerRegistry.callSession.restartIce(iceParameters,transportId,request);
                    } catch (Exception err) {
                        // On failure the error is logged and the reporter flushed. When a request
                        // exists, it is closed with status 3 and the error text.
                        Logger2.log("Error in handleNotification() :: restartIce \n " + err.getMessage(), "ERROR");
                        err.getMessage();
                        ErrorReporter.flush();
                        if (request != null) {
                            EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                            eventReporter.updateRequest(request, 3,"Error in restartICE() \n " + err.getMessage());
                        }
                    }
                    break;
                }

                case "peerDisplayNameChanged": {
                    // peerId is required; optString yields "" for a missing name, so the
                    // controller can receive an empty display name.
                    String peerId = data.getString("peerId");
                    String displayName = data.optString("displayName");
                    String oldDisplayName = data.optString("oldDisplayName");

                    callController.setPeerDisplayName(peerId,displayName);
                    ((EventLiveData) callController.viewEvents).postValue(new CallHelper("info", 0));
                    break;
                }

                case "consumerLayersChanged":{
                    String consumerId = data.getString("consumerId");
                    // optInt gives 0 for a missing layer, so a notification without layers sets
                    // both spatial and temporal layers to 0.
                    int spatialLayer = data.optInt("spatialLayer");
                    int temporalLayer = data.optInt("temporalLayer");

                    ConsumerEntry consumerEntry = consumers.get(consumerId);
                    // Returning here, rather than breaking, ends the whole call silently when the
                    // consumer id is not in the map.
                    if(consumerEntry==null) return;

                    callController.setConsumerLayers(spatialLayer,temporalLayer,consumerId);

                    try {
                        HashMap<String, Object> attributes = new HashMap<>();
                        attributes.put("spatialLayer", spatialLayer);
                        attributes.put("temporalLayer", temporalLayer);
                        // Layer values are attached as attributes to the log entry; the final
                        // false is passed through to logWithData unchanged.
                        Logger2.logWithData("Protoo Noti: consumerLayersChanged for " + consumerId, "INFO", attributes, false);
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    break;
                }

                case "pubsubMessage":{
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        // Each registered handler's onError receives the PubSubMessage parsed from
                        // the raw payload.
                        meetingeventHandler.onError(PubSubMessage.fromJson((JSONObject) notification.data));
                    }
                    break;
                }

                case "consumerClosed":{
                    String consumerId = data.getString("consumerId");
                    // remove() both looks up and drops the entry in one step, so a duplicate close
                    // for the same id finds nothing and returns.
                    ConsumerEntry consumerEntry = consumers.remove(consumerId);

                    if(consumerEntry==null) return;

                    // The entry's app data is released and removed from the shared appDataStore
                    // before the consumer itself is handled.
                    if (consumerEntry.appData != null) {
                        consumerEntry.appData.release();
                        ListenerRegistry.appDataStore.remove(consumerEntry.appData);
                    }
                    Consumer consumer = consumerEntry.consumer;
                    consumer.OooOO0();

                    consumers.remove(consumerId);
                    String streamId = consumer.OooOO0o();

                    // The entry's peer and the consumer's own id (the stream id) are passed here
                    // and to the handlers.
                    callController.removeConsumer(consumerEntry.peerId,streamId);

                    for (MeetingEventHandler handler : ListenerRegistry.handlers) {
                        // Handlers receive the same peer id and consumer id that removeConsumer
                        // was given above.
                        handler.onConsumerRemoved(consumerEntry.peerId, consumer.OooOO0o());
                    }

                    try {
                        // The report message joins the text and the id with no separator.
                        EventReporter.getInstance(null, null, null, null, null).report("Protoo Noti: consumerClosed for"+consumer.OooOO0o(), null, null, 2, "SUCCESS");
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    break;
                }

                case "livestreamStarted": {
                    for(MeetingEventHandler eventHandler : ListenerRegistry.handlers){
                        eventHandler.onPermissionUpdated();
                    }
                    break;
                }
                case "livestreamStopped":{
                    for(MeetingEventHandler eventHandler : ListenerRegistry.handlers){
                        eventHandler.onMeetingStarted();
                    }
                    break;
                }

                case "hlsPlayableStateChanged":{
                    // Nothing is emitted or reported unless isPlayable is true. The three URLs are
                    // then required, and a missing one throws JSONException out of the method.
                    if (data.getBoolean("isPlayable")) {
                        JSONObject payload = new JSONObject();
                        // Builds a new payload with a fixed status of "HLS_PLAYABLE" plus the flag
                        // and the three URLs, instead of forwarding the raw data.
                        AppUtils2.put(payload, "status", "HLS_PLAYABLE");
                        AppUtils2.put(payload, "isPlayable", data.getBoolean("isPlayable"));
                        AppUtils2.put(payload, "downstreamUrl", data.getString("downstreamUrl"));
                        AppUtils2.put(payload, "livestreamUrl", data.getString("livestreamUrl"));
                        AppUtils2.put(payload, "playbackHlsUrl", data.getString("playbackHlsUrl"));
                        for (MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                            meetingeventHandler.onMessageReceived(payload);
                        }
                        try {
                            EventReporter.getInstance(null, null, null, null, null).report("Protoo Noti: hlsPlayableStateChanged", null, null, 2, "SUCCESS");
                        } catch (Exception e) {
                            InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                            sink.write(new Object[]{e.getMessage()});
                        }

                    }
                    break;
                }

                case "consumerPaused":{
                    String consumerId = data.getString("consumerId");
                    ConsumerEntry consumerEntry = consumers.get(consumerId);

                    // An unknown consumer id ends the method without reporting anything.
                    if(consumerEntry == null) return;

                    Consumer consumer = consumerEntry.consumer;
                    consumer.OooOOOO();
                    // This id comes from the same consumer getter whose value consumerClosed
                    // passes as the stream id.
                    String peerId = consumer.OooOO0o();

                    // Code 1 with "remote" is dispatched on pause, while consumerResumed
                    // dispatches code 3 with the same id and origin.
                    ConsumerTaskDispatcher dispatcher = new ConsumerTaskDispatcher(peerId, "remote", 1);
                    ((LiveValue) callController.consumerEmitter).dispatchTo(dispatcher);

                    try {
                        EventReporter.getInstance(null, null, null, null, null).report("Protoo Noti: consumerPaused for"+consumerId, null, null, 2, "SUCCESS");
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    break;
                }

                case "removeCharacter": {
                    String id = data.getString("id");

                    // The same id is dispatched with code 2 on the peer emitter and with code 3 on
                    // the character emitter; peerClosed dispatches the same pair.
                    PeerTaskDispatcher dispatcher = new PeerTaskDispatcher(id, 2);
                    ((LiveValue) callController.peerEmitter).dispatchTo(dispatcher);

                    PeerTaskDispatcher dispatcherCharacter = new PeerTaskDispatcher(id, 3);
                    ((LiveValue) callController.characterEmitter).dispatchTo(dispatcherCharacter);

                    try {
                        EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                        // The full payload is concatenated into the report text.
                        eventReporter.report("Protoo Noti: characterRemoved for " + data, null, null, 2, "SUCCESS");
                    } catch(Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    // Handlers are told about the removal only after both emitters and the report.
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.removeCharacter(id);
                    }
                    break;
                }

                case "entryResponded": {
                    String peerId = data.getString("id");
                    // optString yields "" for a missing decision, so handlers can receive an empty
                    // string.
                    String decision = data.optString("decision");

                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onWhiteboardEvent(peerId,decision);
                    }
                    break;
                }

                case "recordingStarted":{
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onLayoutRefreshed();
                    }
                    break;
                }
                case "recordingStopped": {
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onRoomLocked();
                    }
                    break;
                }

                case "recordingStateChanged":{
                    for (MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onTranscriptReceived(data.getString("status"));
                    }
                    try {
                        EventReporter.getInstance(null, null, null, null, null).report("Emitted RECORDING_STATE_CHANGED, status : " + data.getString("status"), null, null, 2, "SUCCESS");
                    } catch (Exception e) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{e.getMessage()});
                    }
                    break;
                }

                case "consumerScore":{
                    String consumerId = data.getString("consumerId");
                    // optJSONArray returns null when score is absent or not an array, and that
                    // null is passed on to setConsumerScore.
                    JSONArray score = data.optJSONArray("score");
                    ConsumerEntry consumer = consumers.get(consumerId);
                    // An unknown consumer id ends the method here without updating any score.
                    if (consumer == null) {
                        return;
                    }
                    callController.setConsumerScore(score, consumerId);
                    break;
                }

                case "livestreamStateChanged":{
                    for (MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onChatOpened(data.getString("status"));
                    }
                    try {
                        EventReporter.getInstance(null, null, null, null, null).report("Emitted LIVESTREAM_STATE_CHANGED, status : " + data.getString("status"), null, null, 2, "SUCCESS");
                    } catch (Exception e) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{e.getMessage()});
                    }
                    break;
                }

                case "error":{
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        // Handlers receive the whole raw payload; it is also logged at ERROR and
                        // reported at level 3 with the payload as the "error" attribute.
                        meetingeventHandler.onSpeakerChanged((JSONObject) notification.data);
                    }
                    Logger2.log("Error from server \n " + notification.data, "ERROR");
                    try {
                        HashMap<String, Object> attributes = new HashMap<>();
                        attributes.put("error",notification.data);
                        EventReporter.getInstance(null, null, null, null, null).report("Emitted `ERROR` Event", attributes, null, 3, "Error from server");
                    } catch (Exception e) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{e.getMessage()});
                    }
                    break;
                }

                case "whiteboardStarted": {
                    // url is required; a missing url throws before any handler is called.
                    String url = data.getString("url");
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onWhiteboardStarted(url);
                    }
                    break;
                }
                case "whiteboardStopped": {
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onWhiteboardStopped();
                    }
                    break;
                }

                case "characterMessage": {
                    // Placeholders take no action on character messages.
                    for(Placeholder placeholder : ListenerRegistry.placeholders) {
                    }
                    break;
                }

                case "consumerResumed":{
                    String consumerId = data.getString("consumerId");
                    ConsumerEntry consumerEntry = consumers.get(consumerId);
                    if(consumerEntry==null) return;

                    Consumer consumer = consumerEntry.consumer;
                    consumer.OooOOOo();
                    String peerId = consumer.OooOO0o();

                    ConsumerTaskDispatcher dispatcher = new ConsumerTaskDispatcher(peerId, "remote", 3);
                    ((LiveValue) callController.consumerEmitter).dispatchTo(dispatcher);
                    try {
                        EventReporter.getInstance(null, null, null, null, null).report("Protoo Noti: consumerResumed for"+consumerId, null, null, 2, "SUCCESS");
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    break;
                }

                case "peerModeChanged": {
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onPeerModeChanged(data);
                    }
                    try {
                        HashMap<String, Object> attributes = new HashMap<>();
                        attributes.put("error",data);
                        EventReporter.getInstance(null, null, null, null, null).report("Emitted PEER_MODE_CHANGED", attributes, null, 2, "SUCCESS");
                    } catch (Exception e) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{e.getMessage()});
                    }
                    break;
                }

                case "transcriptionText":{
                // Every field read sits inside this try, so a missing field, or a timestamp that
                // is not an int, is written to the sink and no handler is notified.
                try {
                    String participantId = data.getString("participantId");
                    String participantName = data.getString("participantName");
                    String text = data.getString("text");
                    int timestamp = data.getInt("timestamp");
                    String type = data.getString("type");
                    // The handlers are passed a freshly built ModelFactory.
                    ModelFactory transcription = new ModelFactory();

                    for (MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onMediaStateChanged(transcription);
                    }
                } catch (Exception e) {
                    InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                    sink.write(new Object[]{e.getMessage()});
                }
                break;
            }

                // Accepted and ignored, unlike unknown methods, which reach the default case and
                // are logged as errors.
                case "dataConsumerClosed":
                    break;

                case "participantMediaStateChanged":
                    break;

                case "userMessage": {
                    // Placeholders take no action on user messages.
                    for(Placeholder placeholder : ListenerRegistry.placeholders) {
                    }
                    break;
                }

                case "hlsStateChanged":{
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onMessageReceived(data);
                    }
                    try {
                        // The report reads status with get(), so a missing status throws inside
                        // this try and is sent to the sink.
                        EventReporter.getInstance(null, null, null, null, null).report("Emitted LIVESTREAM_STATE_CHANGED, status : " + data.get("status"), null, null, 2, "SUCCESS");
                    } catch (Exception e) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{e.getMessage()});
                    }
                    break;
                }

                case "activeSpeaker": {
                    String peerId = data.getString("peerId");
                    // The controller records the speaker before any handler is notified.
                    callController.setActiveSpeaker(peerId);

                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onScreenShareStarted(peerId);
                    }
                    break;
                }

                case "addCharacter": {
                    String peerId = data.getString("characterId");
                    String displayName = data.optString("displayName");
                    // Code 14 carries the character id and the full payload to the character
                    // emitter; newPeer dispatches the same code for a new peer.
                    TaskCallbackDispatcher dispatcher = new TaskCallbackDispatcher(14, peerId, data);

                    ((LiveValue) callController.characterEmitter).dispatchTo(dispatcher);

                    ((EventLiveData) callController.viewEvents).postValue(new CallHelper("info",0));

                    try {
                        EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                        eventReporter.report("Protoo Noti: newCharacter for " + data, null, null, 2, "SUCCESS");
                    } catch(Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        // Handlers get the raw payload after the emitter dispatch, the "info" view
                        // event and the report.
                        meetingeventHandler.addCharacter(peerId,data);
                    }
                    break;
                }

                case "producerScore": {
                    String producerId = data.getString("producerId");
                    // Unlike consumerScore, the score array is required here and no consumer
                    // lookup is done; a missing array throws JSONException.
                    callController.setProducerScore(data.getJSONArray("score"),producerId);
                    break;
                }

                case "peerClosed": {
                    String peerId = data.getString("peerId");

                    PeerTaskDispatcher dispatcher = new PeerTaskDispatcher(peerId, 2);
                    ((LiveValue) callController.peerEmitter).dispatchTo(dispatcher);
                    PeerTaskDispatcher dispatcherCharacter = new PeerTaskDispatcher(peerId, 3);
                    ((LiveValue) callController.characterEmitter).dispatchTo(dispatcherCharacter);
                    // A request is opened before handlers run and closed with status 2 after they
                    // return. If opening fails, handlers receive null and no update is sent.
                    PendingRequest pendingRequest = null;
                    try {
                        EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                        pendingRequest = eventReporter.createRequest("Protoo Noti: peerClosed for " + data.toString(), null, null);
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    for (MeetingEventHandler handler : ListenerRegistry.handlers) {
                        // Each handler receives the open request so its work on the departure can
                        // be tied to it.
                        handler.onParticipantLeft(peerId, pendingRequest);
                    }
                    if (pendingRequest != null) {
                        try {
                            EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                            eventReporter.updateRequest(pendingRequest, 2, "Protoo Noti: peerClosed for " + data + "completed");
                        } catch (Exception err) {
                            InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                            sink.write(new Object[]{err.getMessage()});
                        }
                    }
                    break;

                }

                case "hlsStarted":{
                    for(MeetingEventHandler eventHandler : ListenerRegistry.handlers){
                        eventHandler.onMeetingEnded();
                    }
                    break;
                }
                case "hlsStopped":{
                    for(MeetingEventHandler eventHandler : ListenerRegistry.handlers){
                        eventHandler.onMeetingConnected();
                    }
                    break;
                }

                case "newPeer": {
                    String peerId = data.getString("id");
                    String displayName = data.optString("displayName");
                    // A new peer is dispatched with code 14 to the character emitter, the same as
                    // addCharacter, and then an "info" view event is posted.
                    TaskCallbackDispatcher dispatcher = new TaskCallbackDispatcher(14, peerId, data);

                    ((LiveValue) callController.characterEmitter).dispatchTo(dispatcher);

                    ((EventLiveData) callController.viewEvents).postValue(new CallHelper("info",0));

                    // Same open, notify, then close with status 2 sequence as peerClosed; a failed
                    // open leaves handlers with a null request.
                    PendingRequest pendingRequest = null;
                    try {
                        EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                        pendingRequest = eventReporter.createRequest("Protoo Noti: newPeer for " + data, null, null);
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }

                    for (MeetingEventHandler handler : ListenerRegistry.handlers) {
                        handler.onParticipantJoined(peerId, data, pendingRequest);
                    }
                    if (pendingRequest != null) {
                        try {
                            EventReporter eventReporter = EventReporter.getInstance(null, null, null, null, null);
                            eventReporter.updateRequest(pendingRequest, 2, "Protoo Noti: newPeer for " + data + "completed");
                        } catch (Exception err) {
                            InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                            sink.write(new Object[]{err.getMessage()});
                        }
                    }
                    break;
                    }

                case "entryRequested": {
                    String peerId = data.getString("id");
                    // optString gives "" when name is missing, so handlers and the report
                    // attributes can carry an empty name.
                    String name = data.optString("name");
                    for(MeetingEventHandler meetingeventHandler : ListenerRegistry.handlers) {
                        meetingeventHandler.onRoomStatus(peerId,name);
                    }
                    try {
                        // The event is reported only while the call session's joinSpan is
                        // non-null, and that span is passed to report() as its third argument.
                        PendingRequest request = ListenerRegistry.callSession.joinSpan;
                        HashMap<String, Object> attributes = new HashMap<>();

                        attributes.put("peerId",peerId);
                        attributes.put("name",name);
                        if (request != null) {
                            EventReporter.getInstance(null, null, null, null, null).report("Protoo Noti: entryRequested", attributes, request, 2, "SUCCESS");
                        }
                    } catch (Exception err) {
                        InsetsViewHelper sink = ErrorReporter.getSink("VideoSDK");
                        sink.write(new Object[]{err.getMessage()});
                    }
                    break;
                }

                default:
                    // Any method not matched above is logged at ERROR with its name, and the error
                    // reporter is flushed.
                    Logger2.log("Error in handleNotification()  \n  + unknown protoo notification.method " + notification.method, "ERROR");
                    ErrorReporter.flush();
                    break;
            }

    }
}
