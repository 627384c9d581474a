package com.telsaren.livevideochatcall;

import android.content.Intent;

import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;

/**
 * Next step of a meeting request, by kind.
 * 3 (create): gets the id of the room just created and opens the preview screen with it.
 * 6 (join): first gets the signed token and asks the service for the sessions of the entered
 * room; when that answer arrives the join goes on through MultiRoleTask (ad gate, call screen).
 */
public final class MeetingRequest implements ResultHandler {

    public final int kind;
    public final String[] selection;
    public final String[] options;
    public final CreateActivity createActivity;
    public final JoinActivity joinActivity;
    public final MeetingCreator creator;
    public String token;

    public MeetingRequest(String[] selection, CreateActivity activity, String token, String[] options, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.createActivity = activity;
        this.token = token;
        this.options = options;
        this.joinActivity = null;
        this.creator = null;
    }

    public MeetingRequest(MeetingCreator creator, JoinActivity activity, String[] selection, String[] options, int kind) {
        this.kind = kind;
        this.creator = creator;
        this.joinActivity = activity;
        this.selection = selection;
        this.options = options;
        this.createActivity = null;
    }

    @Override
    public void handleResult(Object value) {
        switch (kind) {
            case 3: {
                String meetingId = (String) value;
                CreateActivity activity = createActivity;
                Intent intent = new Intent(activity, Share_Video_Activity.class);
                intent.putExtra("token", token);
                intent.putExtra("meetingId", meetingId);
                intent.putExtra("type", selection[0]);
                intent.putExtra("participantName", activity.editName.getText().toString().trim());
                intent.putExtra("micEnabled", true);
                intent.putExtra("webcamEnabled", true);
                intent.putExtra("editbool", true);
                activity.startActivity(intent);
                return;
            }
            default: {
                JoinActivity activity = joinActivity;
                String meetingId = activity.meetIdEdit.getText().toString().trim();
                if (token == null) {
                    // The token: check the room with the service first.
                    token = (String) value;
                    creator.createMeeting(meetingId, token, this);
                    return;
                }
                // The room answered: go on with the join.
                new MultiRoleTask(selection, options, activity, token).handleResult(meetingId);
                return;
            }
        }
    }
}
