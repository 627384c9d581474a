/*
 * Each tick reads the participant's stats afresh and keeps nothing between runs: the video reading
 * (screen share if there is none) drives the score, audio is the fallback, and both texts go out
 * through ProgressDialogHolder.setTextOnUiThread.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.TimerTask;

/**
 * Refreshes the network-statistics popup (R.layout.dialog_call_info) once a second from the
 * Timer that ProgressDialogHolder.showCallInfoPopup starts: the quality score (0 to 10, from
 * ProgressDialogHolder.computeQualityScore) in the header text, packet loss, jitter and round-trip
 * time of the video (or, without video, the screen-share) and audio streams below it. Texts are
 * set on the UI thread.
 */
public final class CallInfoTimerTask extends TimerTask {
    /**
     * When true, the stats text opens with "You (sending)"; otherwise with the participant's
     * display name.
     */
    public final boolean isLocal;
    public final Participant participant;
    /**
     * Cast to TextView in run, so it must be one, as must statsText.
     */
    public final View infoText;
    public final Context context;
    public final LinearLayout header;
    public final ImageView networkIcon;
    public final View statsText;

    public CallInfoTimerTask(boolean isLocal, Participant participant, View infoText, Context context,
                             LinearLayout header, ImageView networkIcon, View statsText) {
        this.isLocal = isLocal;
        this.participant = participant;
        this.infoText = infoText;
        this.context = context;
        this.header = header;
        this.networkIcon = networkIcon;
        this.statsText = statsText;
    }

    @Override
    public void run() {
        JSONObject video = participant.getVideoStats();
        if (video == null) {
            video = participant.getShareStats();
        }
        JSONObject audio = participant.getAudioStats();
        // With neither a video/share nor an audio reading, the header shows "-".
        JSONObject scored = video != null ? video : audio;
        // A score of 7, for example, shows as "7/10".
        String score = scored != null ? ProgressDialogHolder.computeQualityScore(scored) + "/10" : "-";
        ProgressDialogHolder.setTextOnUiThread((TextView) infoText, "Quality score : " + score, context);
        StringBuilder sb = new StringBuilder();
        sb.append(isLocal ? "You (sending)" : participant.getDisplayName()).append('\n');
        appendStats(sb, "Video", video);
        appendStats(sb, "Audio", audio);
        // trim drops the trailing newline that the last appendStats line leaves.
        ProgressDialogHolder.setTextOnUiThread((TextView) statsText, sb.toString().trim(), context);
    }

    /**
     * A null reading gives a single line such as "Audio : -". Absent keys read as 0, so
     * packetsLost 3 of totalPackets 200 prints "Video packet loss : 3/200".
     */
    private static void appendStats(StringBuilder sb, String label, JSONObject stats) {
        if (stats == null) {
            sb.append(label).append(" : -\n");
            return;
        }
        sb.append(label).append(" packet loss : ").append(stats.optInt("packetsLost")).append('/').append(stats.optInt("totalPackets")).append('\n');
        sb.append(label).append(" jitter : ").append(stats.optDouble("jitter", 0)).append('\n');
        sb.append(label).append(" RTT : ").append(stats.optInt("rtt")).append(" ms\n");
    }
}
