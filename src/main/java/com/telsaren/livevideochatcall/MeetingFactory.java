package com.telsaren.livevideochatcall;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The SDK's entry: initialisation (appContext, audioController), the token, custom tracks
 * (camera by encoder preset and facing, mic) and new meetings.
 */
public final class MeetingFactory {
    public static final String tag = "VideoSDK";
    public static final MeetingFactory instance = new MeetingFactory();
    /** the options object passed with custom camera tracks (no options) */
    public static final Object defaultConfig = null;
    public static Context appContext;
    public static AudioController audioController;
    public static MeetingEventListener2 audioDeviceListener;
    public static String meetingToken;
    public static MediaDevice selectedWebcam;
    /** the WebRTC helper (factory, capturers) shared by the custom tracks and the meetings */
    public static final CameraFacing webrtc = new CameraFacing();

    public String selectedAudioDevice = "SPEAKER_PHONE";

    /** The audio output devices as entries. */
    public static Set getDevices() {
        HashSet set = new HashSet();
        if (audioController != null) {
            for (AudioDevice device : audioController.availableDevices) {
                set.add(new AudioDeviceEntry(device));
            }
        }
        return set;
    }

    /** The cameras: "1" front, "0" back. */
    public static Set getCameras() {
        HashSet set = new HashSet();
        set.add(new NamedEntry("1", 1));
        set.add(new NamedEntry("0", 2));
        return set;
    }

    /** A camera track with the encoder preset; facing 1 front, 2 back. */
    public static CustomMediaTrack createMediaInfo(String encoderConfig, int facing, Context context, Object options) {
        CameraFacing.value = facing == 2 ? "back" : "front";
        return new CustomMediaTrack(webrtc.createVideoTrack(context, encoderConfig), webrtc.videoSource, "video", encoderConfig,
                encoderConfig, webrtc, false);
    }

    public static CustomMediaTrack createMediaInfo(Context context) {
        return createMicTrack(context);
    }

    public static CustomMediaTrack createDefaultMediaInfo(Context context) {
        return createMicTrack(context);
    }

    public static CustomMediaTrack createMicTrack(Context context) {
        return new CustomMediaTrack(webrtc.createAudioTrack(context), webrtc.audioSource, "audio", "mic",
                "speech_standard", null, false);
    }

    /** A new meeting: its room client becomes ListenerRegistry.callSession; join with startConnecting. */
    public static MeetingSession createMeeting(Context context, String meetingId, String name, boolean micEnabled,
            boolean webcamEnabled, Map tracks) {
        String peerId = UUID.randomUUID().toString().substring(0, 8);
        MeetingOptions options = new MeetingOptions(micEnabled, webcamEnabled);
        CallSession2 session = new CallSession2(context, meetingId, peerId, name, meetingToken, "CONFERENCE", options,
                tracks != null ? new HashMap(tracks) : new HashMap());
        ListenerRegistry.callSession = session;
        MeetingSession meeting = MeetingSession.forMeeting(meetingId, new Participant(peerId, name, true));
        ListenerRegistry.listeners.clear();
        ListenerRegistry.listeners.add(new MeetingEventHandler(meeting, 0));
        // kind 1 delivers pubsub messages to the topic callbacks of meeting.random
        ListenerRegistry.listeners.add(new MeetingEventHandler(meeting.random, 1));
        return meeting;
    }
}
