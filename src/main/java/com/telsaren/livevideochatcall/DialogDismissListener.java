/*
 * Handles a dialog closing in a call screen. If the owner's flag is set, it is cleared and nothing
 * else happens; otherwise a DispatchRunnable is posted to run 240000 ms (four minutes) later. Mode
 * 0 treats the owner as an AllCallActivity and any other mode as a OnetoOneActivity, so the owner
 * must match the mode or the cast throws ClassCastException.
 */
package com.telsaren.livevideochatcall;

import android.content.DialogInterface;
import android.os.Handler;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class  DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final BaseActivity owner;
    public final MeetingSession helper;

    public DialogDismissListener( BaseActivity baseActivity, MeetingSession appHelper, int i) {
        this.mode = i;
        this.owner = baseActivity;
        this.helper = appHelper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                AllCallActivity allCallActivity = (AllCallActivity) this.owner;
                if (allCallActivity.recordingEnabled) {
                    allCallActivity.recordingEnabled = false;
                } else {
                    // new Handler() binds to the calling thread's looper, so the delayed runnable
                    // runs on the thread that handled the dismissal.
                    new Handler().postDelayed(new DispatchRunnable(0, allCallActivity, this.helper), 240000L);
                }
                break;
            default:
                OnetoOneActivity onetoOneActivity = (OnetoOneActivity) this.owner;
                if (onetoOneActivity.recordingActive) {
                    onetoOneActivity.recordingActive = false;
                } else {
                    new Handler().postDelayed(new DispatchRunnable(19, onetoOneActivity, this.helper), 240000L);
                }
                break;
        }
    }
}
