/*
 * Receives meeting events and, when kind is 0, updates the shared MeetingSession (local
 * participant, participants map, characters map, presenterId) and then posts a dispatcher to the
 * ListenerRegistry handler, so listeners are called by that handler rather than inside the event
 * call. A kind of 1 serves only onError(PubSubMessage), and any other kind makes every method
 * return at once. The final methods with empty bodies drop their events whatever the kind.
 * Participant, character and whiteboard events also emit a success report through EventReporter,
 * and any exception from that report is logged under the "VideoSDK" tag rather than thrown.
 */
package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MeetingEventHandler {
    /**
     * Chooses which methods act: 0 enables the session events, 1 enables only
     * onError(PubSubMessage), and any other value turns every method into a no-op.
     */
    public final int kind;
    /**
     * Kept as given to the constructor. Methods of kind 0 cast it to MeetingSession, so with kind
     * 0 it must be one or the cast throws ClassCastException.
     */
    public final Object state;

    public MeetingEventHandler(Object session, int i) {
        this.kind = i;
        this.state = session;
    }

    public void onRoomStatus(String str, String str2) {
        if (this.kind != 0) {
            return;
        }
        // The last number chooses the dispatcher's case. Both strings are handed to it as they
        // are, and the work runs later through the handler.
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, str, str2, 6));
    }

    public void onError(PubSubMessage pubSubMessage) {
        if (this.kind != 1) {
            return;
        }
        // The DispatchRunnable case 18 carries the message to listeners. Only this method responds
        // when kind is 1.
        ListenerRegistry.getHandler().post(new DispatchRunnable(18, this, pubSubMessage));
    }

    /** An SDK error (e.g. 3001, action before join): the same delivery as onSpeakerChanged (onData). */
    public void onError(JSONObject error) {
        onSpeakerChanged(error);
    }

    public void onLayoutRefreshed() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 20));
    }

    public void onTranscriptReceived(String str) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, str, 19));
    }

    public void onLocalProducerAdded(Producer producer) {
        if (this.kind != 0) {
            return;
        }
        // The producer is wrapped and added to the local participant before the share check, so
        // the stream is in place even when it is not a share.
        MediaStreamInfo mediaStreamInfo = new MediaStreamInfo(producer);
        MeetingSession session = (MeetingSession) this.state;
        ((Participant) session.localParticipant).addStream(mediaStreamInfo);
        if (mediaStreamInfo.streamType.equals("share")) {
            // presenterId is set before case 23 is posted, so a listener that reads the session in
            // that callback already sees the local participant as presenter.
            session.presenterId = ((Participant) session.localParticipant).getId();
            ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 23));
        }
    }

    public void onRoomLocked() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 8));
    }

    public void onProducerRemoved(String str) {
        if (this.kind != 0) {
            return;
        }
        MeetingSession session = (MeetingSession) this.state;
        // The stream leaves the local participant, whose listeners hear of it (handle). If no
        // stream matches, nothing changes and nothing is posted.
        MediaStreamInfo stream = ((Participant) session.localParticipant).removeStream(str);
        // Only a removed share clears presenterId and posts case 24. Removing any other stream
        // type leaves the presenter unchanged.
        if (stream != null && stream.streamType.equals("share")) {
            session.presenterId = null;
            ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 24));
        }
    }

    public void onScreenShareStarted(String str) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new StringDispatcher(this, str, 0));
    }

    public void onMetadataUpdated(JSONObject jSONObject) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, jSONObject, 10));
    }

    public void onWhiteboardStarted(String str) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, str, 5));
        // The listener post above has already been queued, so a failure while building or emitting
        // this report only gets logged and never stops the event.
        try {
            EventReporter.create(null, null, null, null, null).emit("Emitted `WHITE_BOARD_STARTED` Event", null, null, 2, "SUCCESS");
        } catch (Exception e) {
            ErrorReporter.forTag("VideoSDK").log(e.getMessage());
        }
    }

    public void addCharacter(String str, JSONObject jSONObject) {
        if (this.kind != 0) {
            return;
        }
        MeetingSession session = (MeetingSession) this.state;
        VideoCharacter videoCharacter = (VideoCharacter) ((HashMap) session.characters).get(str);
        // A repeated id reuses the stored character and ignores the new JSON, yet case 9 and
        // DelayedAction(7) are still posted again for it.
        if (videoCharacter == null) {
            videoCharacter = new VideoCharacter(jSONObject);
            ((HashMap) session.characters).put(str, videoCharacter);
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, videoCharacter, 9));
        // This is queued after case 9, so listeners hear of the joined character before this
        // action runs.
        ListenerRegistry.getHandler().post(new DelayedAction(7));
        try {
            EventReporter.create(null, null, null, null, null).emit("Emitted `CHARACTER_JOINED` Event", null, null, 2, "SUCCESS");
        } catch (Exception e) {
            ErrorReporter.forTag("VideoSDK").log(e.getMessage());
        }
    }

    /**
     * Final with an empty body, so character updates are dropped for every kind. The other final
     * empty methods in this class behave the same way for their own events.
     */
    public final void onCharacterUpdated(String str, JSONObject jSONObject) {
    }

    public void onSpeakerChanged(JSONObject jSONObject) {
        if (this.kind != 0) {
            return;
        }
        // The JSONObject overload of onError also arrives here, so SDK errors and speaker changes
        // share DispatchRunnable case 17 and both need kind 0.
        ListenerRegistry.getHandler().post(new DispatchRunnable(17, this, jSONObject));
    }

    public void onMessageReceived(JSONObject jSONObject) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, jSONObject, 7));
    }

    public void onRecordingStopped() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 17));
    }

    public void onPinnedChanged(JSONObject jSONObject) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, jSONObject, 25));
    }

    public void onWhiteboardEvent(String str, String str2) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, str, str2, 16));
    }

    public void onMediaStateChanged(ModelFactory modelFactory) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, modelFactory, 11));
    }

    public void onMeetingEnded() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 15));
    }

    public void onRoomJoined() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 0));
    }

    /**
     * The first argument is the map key. A repeated id replaces the earlier Participant in the map
     * and posts another join (EventDispatcher case 0; case 1 is used for a leave).
     */
    public void onParticipantJoined(String toString, JSONObject jSONObject, EventHandle eventHandle) {
        if (this.kind != 0) {
            return;
        }
        Participant participant = new Participant(jSONObject);
        ((HashMap) ((MeetingSession) this.state).participants).put(toString, participant);
        ListenerRegistry.getHandler().post(new EventDispatcher(this, participant, 0));
        try {
            EventReporter.create(null, null, null, null, null).emit("Emitted `PARTICIPANT_JOINED` Event", null, eventHandle, 2, "SUCCESS");
        } catch (Exception e) {
            ErrorReporter.forTag("VideoSDK").log(e.getMessage());
        }
    }

    public final void onStatsReceived(JSONObject jSONObject) {
    }

    public final void onLayoutChanged(JSONObject jSONObject) {
    }

    public void onPeerModeChanged(JSONObject jSONObject) {
        if (this.kind != 0) {
            return;
        }
        MeetingSession session = (MeetingSession) this.state;
        try {
            // A peerId equal to the local participant's id updates the local participant; any
            // other id is looked up in the participants map.
            if (jSONObject.getString("peerId").equals(((Participant) session.localParticipant).getId())) {
                Participant participant = (Participant) session.localParticipant;
                jSONObject.getString("mode");
                participant.updateMode();
            } else {
                Participant participant = (Participant) ((HashMap) session.participants).get(jSONObject.getString("peerId"));
                jSONObject.getString("mode");
                participant.updateMode();
            }
            // The post sits inside the try after the update. When getString throws JSONException
            // because peerId or mode is missing, the error is logged and case 21 is never posted.
            ListenerRegistry.getHandler().post(new ListenerDispatcher(this, jSONObject, 21));
        } catch (JSONException e) {
            LogPrinter.log("Error in onPeerModeChanged() \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }
    }

    public final void onConfigUpdated(JSONObject jSONObject) {
    }

    public final void onPeerInfoUpdated(JSONObject jSONObject) {
    }

    public void removeCharacter(String str) {
        if (this.kind != 0) {
            return;
        }
        MeetingSession session = (MeetingSession) this.state;
        VideoCharacter videoCharacter = (VideoCharacter) ((HashMap) session.characters).get(str);
        // An unknown id does nothing. For a known one the map entry is removed before case 13 is
        // posted, so listeners no longer find the character in the session.
        if (videoCharacter != null && ((HashMap) session.characters).containsKey(str)) {
            ((HashMap) session.characters).remove(str);
            ListenerRegistry.getHandler().post(new ListenerDispatcher(this, videoCharacter, 13));
            // Pairs with DelayedAction(7) in addCharacter and is queued after the case 13 post
            // that reports the leave.
            ListenerRegistry.getHandler().post(new DelayedAction(8));
            try {
                EventReporter.create(null, null, null, null, null).emit("Emitted `CHARACTER_LEFT` Event", null, null, 2, "SUCCESS");
            } catch (Exception e) {
                ErrorReporter.forTag("VideoSDK").log(e.getMessage());
            }
        }
    }

    public void onStreamStarted() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 22));
    }

    public void onMeetingStarted() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 1));
    }

    public final void onScreenShareStopped(String str) {
    }

    public void onWhiteboardStopped() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 3));
        try {
            EventReporter.create(null, null, null, null, null).emit("Emitted `WHITE_BOARD_STOPPED` Event", null, null, 2, "SUCCESS");
        } catch (Exception e) {
            ErrorReporter.forTag("VideoSDK").log(e.getMessage());
        }
    }

    public void onPeerAudioToggled(String str) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new StringDispatcher(this, str, 1));
    }

    public void onPermissionUpdated() {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 14));
    }

    public void onParticipantLeft(String str, EventHandle eventHandle) {
        if (this.kind != 0) {
            return;
        }
        MeetingSession session = (MeetingSession) this.state;
        Participant participant = (Participant) ((HashMap) session.participants).get(str);
        // An id not in the map posts nothing and emits no report.
        if (participant != null) {
            ((HashMap) session.participants).remove(str);
            ListenerRegistry.getHandler().post(new EventDispatcher(this, participant, 1));
            try {
                EventReporter.create(null, null, null, null, null).emit("Emitted `PARTICIPANT_LEFT` Event", null, eventHandle, 2, "SUCCESS");
            } catch (Exception e) {
                ErrorReporter.forTag("VideoSDK").log(e.getMessage());
            }
            // This check runs after the leave has been posted. If the leaving participant was
            // presenting, case 18 follows the leave; a null presenterId never matches, so nothing
            // more happens.
            if (participant.getId().equals((String) session.presenterId)) {
                session.presenterId = null;
                ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 18));
            }
        }
    }

    public void onIdUpdated(String str) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, str, 4));
    }

    public final void onWhiteboardUpdated(String str) {
    }

    public final void onRecordingStarted() {
    }

    public final void onLanguageChanged(String str) {
    }

    public final void onNetworkChanged() {
    }

    public final void onPollUpdated() {
    }

    public final void onChatOpened(String str) {
    }

    public final void onAudioLevelChanged() {
    }

    public void onConsumerRemoved(String str, String str2) {
        if (this.kind != 0) {
            return;
        }
        MeetingSession session = (MeetingSession) this.state;
        Participant participant = (Participant) ((HashMap) session.participants).get(str);
        // Participants are checked before characters, so a character with the same id as a
        // participant never reaches the character branch. For a participant the stream is removed
        // (its listeners hear of it) and a share also clears the presenter.
        if (participant != null) {
            MediaStreamInfo stream = participant.removeStream(str2);
            if (stream != null && stream.streamType.equals("share")) {
                session.presenterId = null;
                // Case 26 reports a remote participant's share ending, as opposed to case 24 for
                // the local one in onProducerRemoved.
                ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 26));
                return;
            }
            return;
        }
        VideoCharacter videoCharacter = (VideoCharacter) ((HashMap) session.characters).get(str);
        if (videoCharacter != null) {
            HashMap hashMap = videoCharacter.streams;
            MediaStreamInfo mediaStreamInfo = (MediaStreamInfo) hashMap.get(str2);
            // The stream leaves the map before PeerEventNotifier is posted. Kind 0 (removed) is used here and
            // kind 1 (added) in onConsumerAdded.
            if (mediaStreamInfo != null) {
                hashMap.remove(str2);
                ListenerRegistry.getHandler().post(new PeerEventNotifier(videoCharacter, mediaStreamInfo, 0));
            }
        }
    }

    public void onConsumerAdded(String str, Consumer consumer) {
        if (this.kind != 0) {
            return;
        }
        MeetingSession session = (MeetingSession) this.state;
        Participant participant = (Participant) ((HashMap) session.participants).get(str);
        // Participants are checked before characters. An id found in neither map drops the
        // consumer, and no stream is created for it.
        if (participant != null) {
            MediaStreamInfo mediaStreamInfo = new MediaStreamInfo(consumer);
            participant.addStream(mediaStreamInfo);
            if (mediaStreamInfo.streamType.equals("share")) {
                // presenterId is set before case 12 is posted. Streams that are not shares are
                // added without telling listeners anything here.
                session.presenterId = participant.getId();
                ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 12));
                return;
            }
            return;
        }
        VideoCharacter videoCharacter = (VideoCharacter) ((HashMap) session.characters).get(str);
        if (videoCharacter != null) {
            MediaStreamInfo mediaStreamInfo2 = new MediaStreamInfo(consumer);
            // Character streams are keyed by streamId, so a second consumer with the same stream
            // id replaces the earlier entry, and PeerEventNotifier kind 1 is posted for it again.
            videoCharacter.streams.put(mediaStreamInfo2.streamId, mediaStreamInfo2);
            ListenerRegistry.getHandler().post(new PeerEventNotifier(videoCharacter, mediaStreamInfo2, 1));
        }
    }

    public void onTopicChanged(String str, EventHandle eventHandle) {
        if (this.kind != 0) {
            return;
        }
        // DispatchRunnable2 case 0 carries topic changes; onPeerStateChanged uses case 1 with the
        // same arguments.
        ListenerRegistry.getHandler().post(new DispatchRunnable2(this, str, eventHandle, 0));
    }

    public final void onMediaStateCleared(ModelFactory modelFactory) {
    }

    public final void onSubtitleUpdated() {
    }

    public final void onParticipantDataUpdated(String str, JSONObject jSONObject, EventHandle eventHandle) {
    }

    public final void onProducerResumed(String str, String str2) {
    }

    public final void onWhiteboardIdle() {
    }

    public final void onKickedOut() {
    }

    public final void onErrorCleared(PubSubMessage pubSubMessage) {
    }

    public final void onCharacterStateChanged(String str) {
    }

    public final void onProducerMuted(String str, String str2) {
    }

    public final void onTrackChanged(String str, String str2) {
    }

    public final void onProducerAdded(Producer producer) {
    }

    public void onPeerStateChanged(String str, EventHandle eventHandle) {
        if (this.kind != 0) {
            return;
        }
        ListenerRegistry.getHandler().post(new DispatchRunnable2(this, str, eventHandle, 1));
    }

    public final void onDataReceived(String str, EventHandle eventHandle) {
    }

    public final void onScreenShareEnd() {
    }

    public final void onPeerVideoToggled(String str) {
    }

    public final void onPeerScreenShared(String str, EventHandle eventHandle) {
    }

    public final void onStreamStateChanged(String str, EventHandle eventHandle) {
    }

    public final void onMeetingClosing() {
    }

    public final void onRoomSettingsChanged(JSONObject jSONObject) {
    }

    public final void onReconnecting() {
    }

    public void onMeetingConnected() {
        if (this.kind != 0) {
            return;
        }
        // The meeting is joined: case 2 gives the listeners onStart.
        ListenerRegistry.getHandler().post(new ListenerDispatcher(this, 2));
    }

    public final void onConsumerReady(String str, Consumer consumer) {
    }

    public final void onWarning(String message) {
    }
}
