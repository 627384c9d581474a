/*
 * Ends the meeting from one of two AllCallActivity dialogs. Mode 0 closes infoDialog and sets
 * recordingEnabled; any other mode closes menuDialog. Both then unsubscribe from chat and
 * raise-hand and call the static MeetingSession.endMeeting. If the chosen dialog field is null,
 * requireNonNull fails before anything is dismissed or ended.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AllCallActivity activity;
    public final MeetingSession helper;

    public ExitDialogClickListener(AllCallActivity allCallActivity, MeetingSession appHelper, int i) {
        this.mode = i;
        this.activity = allCallActivity;
        this.helper = appHelper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AllCallActivity allCallActivity = this.activity;
                Dialog dialog = allCallActivity.infoDialog;
                NullChecks.requireNonNull(dialog);
                dialog.dismiss();
                // The flag is set only on this path, after the dialog is dismissed and before the
                // meeting ends.
                allCallActivity.recordingEnabled = true;
                allCallActivity.unsubscribeFromChatAndRaiseHand();
                this.helper.getClass();
                MeetingSession.endMeeting();
                break;
            }
            default: {
                AllCallActivity allCallActivity = this.activity;
                Dialog dialog = allCallActivity.menuDialog;
                NullChecks.requireNonNull(dialog);
                dialog.dismiss();
                allCallActivity.unsubscribeFromChatAndRaiseHand();
                this.helper.getClass();
                MeetingSession.endMeeting();
                break;
            }
        }
    }
}
