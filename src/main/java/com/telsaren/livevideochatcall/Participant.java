/*
 * Models one meeting member and the media streams attached to it, keyed by stream id. addStream
 * and removeStream change that map and post a PeerEventNotifier to the registry handler, so
 * listeners learn of changes on that handler rather than inside the call. Stats getters,
 * setQuality and removePeer all go through the shared ListenerRegistry.callSession. A local
 * participant takes its stats from the local getters and ignores quality changes.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Participant {
    public final boolean local;
    public final String displayName;
    public final String id;
    /**
     * The quality applied to each remote video stream; it starts as "low" and only setQuality
     * changes it.
     */
    public String quality = "low";
    public final HashMap streams = new HashMap();
    public final ArrayList listeners = new ArrayList();


    public Participant(JSONObject jSONObject) {

        JSONObject mediaState = new JSONObject();
        // optString gives an empty string for a missing key, so a payload with no id or
        // displayName still builds; a participant built from JSON is never local.
        this.id = jSONObject.optString("id");
        this.displayName = jSONObject.optString("displayName");
        this.local = false;
        jSONObject.optString("mode");
        Boolean bool = Boolean.FALSE;
        JsonUtils.put(mediaState, "cam", bool);
        JsonUtils.put(mediaState, "share", bool);
        jSONObject.optJSONObject("metaData");
    }


    public Participant(String str, String str2, boolean z) {
        JSONObject mediaState = new JSONObject();
        this.id = str;
        this.displayName = str2;
        this.local = z;

        Boolean bool = Boolean.FALSE;
        JsonUtils.put(mediaState, "cam", bool);
        JsonUtils.put(mediaState, "share", bool);
    }

    public JSONObject getVideoStats() {
        try {
            if (isLocal()) {
                return ListenerRegistry.callSession.getLocalVideoStats();
            }
            // Takes the first stream whose type matches "video" ignoring case, and HashMap order
            // is unspecified, so with two video streams either may be chosen. Returns null when
            // none matches, or when a call throws, after logging.
            for (Map.Entry entry : (Set<Map.Entry>) this.streams.entrySet()) {
                if (((MediaStreamInfo) entry.getValue()).streamType.equalsIgnoreCase("video")) {
                    return ListenerRegistry.callSession.getRemoteStats((String) entry.getKey());
                }
            }
        } catch (Exception e) {
            Logger2.log("Error in getVideoStats() \n " + e.getMessage(), "DEBUG");
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public void release() {
    }

    void addStream(MediaStreamInfo mediaStreamInfo) {
        // A stream whose id is already present replaces the old entry, and listeners are still
        // told of it as an addition.
        this.streams.put(mediaStreamInfo.streamId, mediaStreamInfo);
        if (mediaStreamInfo.streamType.equals("video") && !isLocal()) {
            // A new remote video stream gets the current quality at once, so it matches any
            // earlier setQuality; the type check here is an exact match.
            ListenerRegistry.callSession.setVideoQuality(mediaStreamInfo.streamId, this.quality);
        }
        // Kind 1 makes the notifier call onEvent on each listener.
        ListenerRegistry.getHandler().post(new PeerEventNotifier(this, mediaStreamInfo, 1));
    }

    public final void addListener(EventHandler bchEventListener) {
        this.listeners.add(bchEventListener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }

    public JSONObject getAudioStats() {
        try {
            if (isLocal()) {
                return ListenerRegistry.callSession.getLocalAudioStats();
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.streams.entrySet()) {
                if (((MediaStreamInfo) entry.getValue()).streamType.equalsIgnoreCase("audio")) {
                    return ListenerRegistry.callSession.getRemoteStats((String) entry.getKey());
                }
            }
        } catch (Exception e) {
            Logger2.log("Error in getAudioStats() \n " + e.getMessage(), "DEBUG");
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public void removePeer() {
        CallSession2 callSession = ListenerRegistry.callSession;
        String id2 = this.id;
        callSession.getClass();
        ErrorReporter.init();
        PendingRequest startEvent = null;
        try {
            EventReporter bchEventLogger2 = callSession.eventReporter;
            if (bchEventLogger2 != null) {
                // Starting the event is best effort: with no reporter, startEvent stays null, and
                // any exception is only logged, so the removal still goes ahead.
                startEvent = bchEventLogger2.startEvent("Remove " + id2 + " Peer Start", null, null);
            }
        } catch (Exception e) {
            Object[] args = new Object[1];
            LogSink logSink = ErrorReporter.getLogSink("VideoSDK");
            args[0] = e.getMessage();
            logSink.getClass();
            LogSink.log(args);
        }
        // Kind 7 selects the removal work inside TaskRunnable2, and the event is closed with code
        // 2 right after post returns.
        callSession.handler.post(new TaskRunnable2(callSession, id2, startEvent, 7));
        if (startEvent != null) {
            try {
                callSession.eventReporter.endEvent(startEvent, 2, "Remove " + id2 + " Peer Completed");
            } catch (Exception e2) {
                Object[] args2 = new Object[1];
                LogSink logSink2 = ErrorReporter.getLogSink("VideoSDK");
                args2[0] = e2.getMessage();
                logSink2.getClass();
                LogSink.log(args2);
            }
        }
    }

    public Map getStreams() {
        // Returns the live map rather than a copy, so changes made through it bypass addStream and
        // removeStream and send no notifications.
        return this.streams;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public JSONObject getShareStats() {
        try {
            if (isLocal()) {
                return ListenerRegistry.callSession.getLocalShareStats();
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.streams.entrySet()) {
                if (((MediaStreamInfo) entry.getValue()).streamType.equalsIgnoreCase("share")) {
                    return ListenerRegistry.callSession.getRemoteStats((String) entry.getKey());
                }
            }
        } catch (Exception e) {
            Logger2.log("Error in getShareStats() \n " + e.getMessage(), "DEBUG");
            e.printStackTrace();
            return null;
        }
        return null;
    }

    MediaStreamInfo removeStream(String str) {
        MediaStreamInfo mediaStreamInfo = (MediaStreamInfo) this.streams.get(str);
        // An unknown id returns null and notifies no one.
        if (mediaStreamInfo == null) {
            return null;
        }
        this.streams.remove(str);
        // Kind 0 makes the notifier call handle on each listener.
        ListenerRegistry.getHandler().post(new PeerEventNotifier(this, mediaStreamInfo, 0));
        return mediaStreamInfo;
    }

    public boolean isLocal() {
        return this.local;
    }

    public String getId() {
        return this.id;
    }

    public void setQuality(String str) {
        // Does nothing when the quality is unchanged or the participant is local, so
        // setVideoQuality is not called again for the same value.
        if (this.quality.equals(str) || isLocal()) {
            return;
        }
        this.quality = str;
        for (MediaStreamInfo mediaStreamInfo : (Collection<MediaStreamInfo>) this.streams.values()) {
            if (mediaStreamInfo.streamType.equals("video")) {
                ListenerRegistry.callSession.setVideoQuality(mediaStreamInfo.streamId, this.quality);
            }
        }
    }

    /**
     * The peer's mode changed. The mode itself is not kept (nothing reads it), so there is nothing
     * to store.
     */
    public void updateMode() {
    }

    public String getName() {
        return this.displayName;
    }

    /** removes this participant from the meeting */
    public void remove() {
        removePeer();
    }

    /** A participant has no custom properties (characters have). */
    public Map getProperties() {
        // Returns a fresh empty map on each call, so changes made to it are not kept.
        return new HashMap();
    }

    /** A participant holds no items (characters do). */
    public void clear() {
    }

    /** A participant's mode is set by the room (peerModeChanged), not by the app. */
    public void setMode() {
    }
}
