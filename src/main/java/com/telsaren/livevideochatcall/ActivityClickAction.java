package com.telsaren.livevideochatcall;

import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

/**
 * Clicks on the one-to-one screen's own overlays. kind 27: "leave" in the room-full dialog leaves
 * the meeting; MeetingEventListener.onStop then routes on.
 */
public final class ActivityClickAction implements View.OnClickListener {
    public final OnetoOneActivity activity;
    public final int kind;

    public ActivityClickAction(OnetoOneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                activity.unsubscribeFromChat();
                if (activity.roomSession != null) {
                    MeetingSession.shutdown();
                }
                return;
        }
    }
}
