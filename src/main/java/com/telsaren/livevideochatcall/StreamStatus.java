package com.telsaren.livevideochatcall;

import android.widget.ImageView;

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

/**
 * Network icon of one grid tile (ivNetwork_meet): once the participant has an active video or
 * audio stream it is shown, as OnetoOneActivity.updateVisibilityForStreams does for the
 * one-to-one cards.
 */
public final class StreamStatus {
    public final Participant participant;
    public final ImageView networkIcon;
    public final int kind;
    public boolean active;

    public StreamStatus(Participant participant, ImageView networkIcon, int kind, boolean active) {
        this.participant = participant;
        this.networkIcon = networkIcon;
        this.kind = kind;
        this.active = active;
    }

    public void markActive() {
        active = true;
        OnetoOneActivity.updateVisibilityForStreams(participant, networkIcon);
    }
}
