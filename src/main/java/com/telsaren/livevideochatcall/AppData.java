/*
 * Polls a stats reading every 5 s on its own HandlerThread and passes each reading to the
 * subscribed listeners. start creates the thread once and schedules the first read one interval
 * later. Each read schedules the next one, so the loop runs until release sets released and quits
 * the thread. The listener list is shared between callers and the stats thread and is guarded by
 * this object's monitor.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Periodic stats of one producer or consumer (every 5 s once started): each reading goes to the
 * subscribed listeners; release stops it.
 */
public class AppData {
    public static final long INTERVAL_MS = 5000;
    public final JSONObject info;
    public final ArrayList<StatsListener> listeners = new ArrayList<>();
    private HandlerThread thread;
    private Handler handler;
    private volatile boolean released;

    public AppData(JSONObject info) {
        this.info = info;
    }

    public synchronized void subscribe(StatsListener listener) {
        listeners.add(listener);
    }

    public synchronized void start() {
        // A second start, or a start after release, does nothing, so at most one thread and one
        // polling loop exist.
        if (thread != null || released) {
            return;
        }
        thread = new HandlerThread("stats");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.postDelayed(this::read, INTERVAL_MS);
    }

    /** A reading; without media there are no stats values. */
    public JSONObject reading() {
        JSONObject stats = new JSONObject();
        AppUtils2.put(stats, "video", new org.json.JSONArray());
        AppUtils2.put(stats, "audio", new org.json.JSONArray());
        return stats;
    }

    private void read() {
        if (released) {
            return;
        }
        JSONObject stats = reading();
        ArrayList<StatsListener> copy;
        // Listeners are notified from a copy taken under the lock, so subscribe or release on
        // another thread cannot change the list while it is being iterated.
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (StatsListener listener : copy) {
            listener.onStatsChanged2(stats);
        }
        handler.postDelayed(this::read, INTERVAL_MS);
    }

    public synchronized void release() {
        released = true;
        listeners.clear();
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }
}
