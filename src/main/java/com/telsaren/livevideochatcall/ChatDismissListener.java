/*
 * When the chat dialog closes, detaches the activity's chat listener from the "CHAT" pub-sub topic
 * of its meeting session. Type 0 uses AllCallActivity's meetingSession and gridLayoutHelper. Any
 * other type uses OnetoOneActivity's roomSession and participantManager. The activity passed in
 * must match the type, or the cast fails on dismiss.
 */
package com.telsaren.livevideochatcall;

import android.content.DialogInterface;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class ChatDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BaseActivity activity;

    public ChatDismissListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                AllCallActivity allCallActivity = (AllCallActivity) this.activity;
                // The session's random field is cast to ActivityHolder for the unsubscribe call,
                // so it must hold one when the dialog is dismissed.
                MeetingSession roomManager = allCallActivity.meetingSession;
                NullChecks.checkNotNull(roomManager);
                // This MessageAddedListener appends incoming messages to the chat list, so
                // detaching it stops the list from growing after the dialog is closed.
                MessageAddedListener messageAddedListener = allCallActivity.gridLayoutHelper;
                ((ActivityHolder) roomManager.random).unsubscribeFromPubSub("CHAT", messageAddedListener);
                return;
            default:
                OnetoOneActivity onetoOneActivity = (OnetoOneActivity) this.activity;
                MeetingSession roomManager2 = onetoOneActivity.roomSession;
                NullChecks.checkNotNull(roomManager2);
                MessageAddedListener messageAddedListener2 = onetoOneActivity.participantManager;
                ((ActivityHolder) roomManager2.random).unsubscribeFromPubSub("CHAT", messageAddedListener2);
                return;
        }
    }
}
