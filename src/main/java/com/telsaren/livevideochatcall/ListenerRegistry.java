package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The meeting engine's shared state: the current room client (callSession), the engine's event
 * handlers (listeners, also read as handlers), the joined flag, and the meeting's mic
 * controls (instance).
 */
public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public static CallSession2 callSession;
    public static final ArrayList listeners = new ArrayList();
    public static final ArrayList<MeetingEventHandler> handlers = listeners;
    public static final ArrayList<Placeholder> placeholders = new ArrayList<>();
    public static final ArrayList appDataStore = new ArrayList();
    public static AppDataRegistry appDataRegistry = new AppDataRegistry();
    /** the stats role of CallbackDispatcher (observeStats) */
    public static CallbackDispatcher statsDispatcher = new CallbackDispatcher(null, null, 0, false);
    public static volatile boolean joined;
    private static Handler mainHandler;

    /** the main-thread handler the meeting listeners are called on */
    public static synchronized Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** muteMic */
    public void muteMic(CustomMediaTrack track) {
        setMicTrack(null);
    }

    /** unmuteMic with a custom track */
    public void unmuteMic(CustomMediaTrack track, EventHandle span) {
        setMicTrack(track, span);
    }

    public void stopPublishing(CustomMediaTrack track) {
        setMicTrack(null);
    }

    public void startPublishing(MediaInfo track, EventHandle span) {
        setMicTrack(track, span);
    }

    public void setMicTrack(MediaInfo track) {
        CallSession2 session = callSession;
        if (session != null) {
            session.dispatchPayload((CustomMediaTrack) track, null);
        }
    }

    public void setMicTrack(MediaInfo track, EventHandle span) {
        CallSession2 session = callSession;
        if (session != null) {
            session.dispatchPayloadAndNotify((CustomMediaTrack) track, span);
        }
    }
}
