/*
 * Records per-producer media statistics into a CallSession2 as they arrive. The type chosen at
 * construction picks the path: 0 for the camera producer, 1 for screen share, anything else for
 * audio. Each callback overwrites the session's latest stats for that producer's id and, on
 * sampled calls, appends to a history tree under statsJson.producerStats. The call count lives in
 * a one-element array and rises by one only when a callback finishes without a JSONException.
 */
package com.telsaren.livevideochatcall;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProducerStatsListener implements StatsListener {
    public final int type;
    public final CallSession2 session;
    /**
     * A one-element array lets the count persist across callbacks and stay visible to whoever
     * passed it in; only index 0 is read or written.
     */
    public final int[] counter;

    public ProducerStatsListener(CallSession2 callSession, int[] counts, int type) {
        this.type = type;
        this.session = callSession;
        this.counter = counts;
    }

    // Every callback updates the latest stats; every fifth one is also kept in the history.
    @Override
    public final void onStatsChanged2(JSONObject stats) {
        // Type 2 and every value other than 0 and 1 run identical audio code.
        switch (this.type) {
            case 0:
                int[] videoCounts = this.counter;
                CallSession2 videoSession = this.session;
                try {
                    // The containers are created on first use because org.json's getJSONObject and
                    // getJSONArray throw when the key is missing, which would abort the append
                    // below.
                    if (!videoSession.statsJson.has("producerStats")) {
                        AppUtils2.putJson(videoSession.statsJson, "producerStats", new JSONObject());
                    }
                    if (!videoSession.statsJson.getJSONObject("producerStats").has("video")) {
                        AppUtils2.putJson(videoSession.statsJson.getJSONObject("producerStats"), "video", new JSONArray());
                    }
                    // This reads from the incoming 'video' array and is keyed by the camera
                    // producer's id; if the payload has no 'video' key this throws and the counter
                    // stays unchanged.
                    AppUtils2.putJson(videoSession.latestProducerStats, videoSession.camProducer.getId(), stats.getJSONArray("video"));
                    // The count is tested before it is bumped, so with a counter starting at 0 the
                    // counts 0, 5 and 10 are stored, meaning calls one, six and eleven.
                    if (videoCounts[0] % 5 == 0) {
                        JSONObject snapshot = new JSONObject();
                        // Each video snapshot wraps the raw array together with the time it was
                        // recorded.
                        AppUtils2.putJson(snapshot, "timestamp", new Date());
                        AppUtils2.putJson(snapshot, "stats", stats.getJSONArray("video"));
                        videoSession.statsJson.getJSONObject("producerStats").getJSONArray("video").put(snapshot);
                    }
                    videoCounts[0] = videoCounts[0] + 1;
                    return;
                } catch (JSONException e) {
                    Logger2.log("error in enableWebCam() :: onStatsChanged \n " + e.getMessage(), "DEBUG");
                    e.printStackTrace();
                    return;
                }
            case 1:
                int[] shareCounts = this.counter;
                CallSession2 shareSession = this.session;
                try {
                    if (!shareSession.statsJson.has("producerStats")) {
                        AppUtils2.putJson(shareSession.statsJson, "producerStats", new JSONObject());
                    }
                    // Screen share gets its own 'share' history, but its numbers still come from
                    // the payload's 'video' key.
                    if (!shareSession.statsJson.getJSONObject("producerStats").has("share")) {
                        AppUtils2.putJson(shareSession.statsJson.getJSONObject("producerStats"), "share", new JSONArray());
                    }
                    AppUtils2.putJson(shareSession.latestProducerStats, shareSession.shareProducer.getId(), stats.getJSONArray("video"));
                    if (shareCounts[0] % 5 == 0) {
                        JSONObject snapshot = new JSONObject();
                        AppUtils2.putJson(snapshot, "timestamp", new Date());
                        AppUtils2.putJson(snapshot, "stats", stats.getJSONArray("video"));
                        shareSession.statsJson.getJSONObject("producerStats").getJSONArray("share").put(snapshot);
                    }
                    shareCounts[0] = shareCounts[0] + 1;
                    return;
                } catch (JSONException e) {
                    Logger2.log("Error in enableScreenShare() :: onStatsChanged \n " + e.getMessage(), "DEBUG");
                    e.printStackTrace();
                    return;
                }
            case 2:
                CallSession2 micSession = this.session;
                try {
                    if (!micSession.statsJson.has("producerStats")) {
                        AppUtils2.putJson(micSession.statsJson, "producerStats", new JSONObject());
                    }
                    if (!micSession.statsJson.getJSONObject("producerStats").has("audio")) {
                        AppUtils2.putJson(micSession.statsJson.getJSONObject("producerStats"), "audio", new JSONArray());
                    }
                    // Audio stats are keyed by audioProducerId rather than by a producer object's
                    // id.
                    AppUtils2.putJson(micSession.latestProducerStats, micSession.audioProducerId, stats.getJSONArray("audio"));
                    JSONArray audioStats = stats.getJSONArray("audio");
                    int length = audioStats.length();
                    // Unlike video, each audio entry is appended on its own with no timestamp
                    // wrapper; the sampling test uses the same count for every entry, so a sampled
                    // call stores all of its entries and a skipped call stores none.
                    for (int i = 0; i < length; i++) {
                        JSONObject entry = audioStats.getJSONObject(i);
                        if (this.counter[0] % 5 == 0) {
                            micSession.statsJson.getJSONObject("producerStats").getJSONArray("audio").put(entry);
                        }
                    }
                    int[] counts = this.counter;
                    counts[0] = counts[0] + 1;
                    return;
                } catch (JSONException e) {
                    Logger2.log("error in enableMic :: onStatsChanged() \n " + e.getMessage(), "DEBUG");
                    e.printStackTrace();
                    return;
                }
            default:
                // These are the same steps as case 2, including the log text, for any type value
                // not listed.
                CallSession2 audioSession = this.session;
                try {
                    if (!audioSession.statsJson.has("producerStats")) {
                        AppUtils2.putJson(audioSession.statsJson, "producerStats", new JSONObject());
                    }
                    if (!audioSession.statsJson.getJSONObject("producerStats").has("audio")) {
                        AppUtils2.putJson(audioSession.statsJson.getJSONObject("producerStats"), "audio", new JSONArray());
                    }
                    AppUtils2.putJson(audioSession.latestProducerStats, audioSession.audioProducerId, stats.getJSONArray("audio"));
                    JSONArray audioStats = stats.getJSONArray("audio");
                    int length = audioStats.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject entry = audioStats.getJSONObject(i);
                        if (this.counter[0] % 5 == 0) {
                            audioSession.statsJson.getJSONObject("producerStats").getJSONArray("audio").put(entry);
                        }
                    }
                    int[] counts = this.counter;
                    counts[0] = counts[0] + 1;
                    return;
                } catch (JSONException e) {
                    Logger2.log("error in enableMic :: onStatsChanged() \n " + e.getMessage(), "DEBUG");
                    e.printStackTrace();
                    return;
                }
        }
    }
}
