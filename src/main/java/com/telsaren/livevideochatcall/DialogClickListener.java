/*
 * Click handler that ends the meeting from a OnetoOneActivity dialog: kind 0 serves the exit
 * dialog and other kinds the permission dialog. Both dismiss their dialog, unsubscribe from chat
 * and call the static MeetingSession.endMeeting.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final OnetoOneActivity activity;
    public final MeetingSession helper;

    public DialogClickListener(OnetoOneActivity onetoOneActivity, MeetingSession roomManager, int i) {
        this.kind = i;
        this.activity = onetoOneActivity;
        this.helper = roomManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OnetoOneActivity onetoOneActivity = this.activity;
                // Only the exit-dialog path sets recordingActive, before anything is dismissed.
                onetoOneActivity.recordingActive = true;
                Dialog dialog = onetoOneActivity.exitDialog;
                // Throws if the exit dialog was never created.
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                onetoOneActivity.unsubscribeFromChat();
                // getClass on helper throws NullPointerException when no session was passed,
                // before the static endMeeting runs.
                this.helper.getClass();
                MeetingSession.endMeeting();
                return;
            default:
                OnetoOneActivity onetoOneActivity2 = this.activity;
                Dialog dialog2 = onetoOneActivity2.permissionDialog;
                NullChecks.checkNotNull(dialog2);
                dialog2.dismiss();
                onetoOneActivity2.unsubscribeFromChat();
                this.helper.getClass();
                MeetingSession.endMeeting();
                return;
        }
    }
}
