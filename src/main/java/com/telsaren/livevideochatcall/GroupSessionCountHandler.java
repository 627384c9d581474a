package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;

/**
 * Result of the room's session count (MeetingCreator.createMeeting) on the group call screen: it
 * starts the call-time task there, as ActivityHolder kind 18 does for the one-to-one screen.
 */
public final class GroupSessionCountHandler implements ResultHandler {
    public final AllCallActivity activity;

    public GroupSessionCountHandler(AllCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(Object value) {
        activity.controlsHelper = new ActivityTask(activity, 18);
        activity.mainHandler.post(activity.controlsHelper);
    }
}
