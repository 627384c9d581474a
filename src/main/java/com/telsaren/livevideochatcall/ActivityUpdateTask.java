/*
 * Runnable that carries one action for a OnetoOneActivity, chosen by the kind fixed at
 * construction. Kind 0 toggles the microphone. Kind 1 toggles the webcam and leaves screen
 * sharing. Kinds 2 and 3 clear the foreground and chat-open flags, and kind 4 may show an ad. Any
 * other kind, on a live and unpaused screen, opens an exit dialog when the session has no
 * participants and then marks the activity paused. The static fields screenShareActive and
 * cameraOffIcon are read and written here, alongside the instance's session and dialogs.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

import java.util.HashMap;

public final class ActivityUpdateTask implements Runnable {
    public final int kind;
    public final OnetoOneActivity activity;

    public ActivityUpdateTask(OnetoOneActivity onetoOneActivity, int i) {
        this.kind = i;
        this.activity = onetoOneActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OnetoOneActivity onetoOneActivity = this.activity;
        // Every kind outside 0 to 4, negative ones included, falls to the default branch.
        switch (this.kind) {
            case 0:
                boolean shareActive = OnetoOneActivity.screenShareActive;
                try {
                    // Exceptions from toggleMic are printed and dropped, so this case never passes
                    // a failure on.
                    onetoOneActivity.toggleMic();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // With no session the webcam is left alone, but the screen-share and icon steps
                // below still run.
                if (onetoOneActivity.roomSession != null) {
                    onetoOneActivity.toggleWebcam();
                }
                if (OnetoOneActivity.screenShareActive) {
                    OnetoOneActivity.screenShareActive = false;
                    MeetingSession roomManager = onetoOneActivity.roomSession;
                    // This throws when screen sharing was flagged but no session exists;
                    // changeCam2 itself is static and does not use the instance.
                    NullChecks.checkNotNull(roomManager);
                    MeetingSession.changeCam2();
                }
                // The static camera-off icon is re-enabled last; once the screen is destroyed it is
                // null and there is nothing to re-enable.
                View view = OnetoOneActivity.cameraOffIcon;
                if (view != null) {
                    view.setClickable(true);
                }
                return;
            case 2:
                onetoOneActivity.inForeground = false;
                return;
            case 3:
                onetoOneActivity.chatOpen = false;
                return;
            case 4:
                // An ad is shown whenever shownCount differs from showLimit, including when it has
                // passed it; only equality stops it.
                if (CallModeHolder.shownCount != CallModeHolder.showLimit) {
                    CallModeHolder.showAd(onetoOneActivity, "oneCallAct_Inter_google");
                    return;
                }
                return;
            default:
                // Runs only on a live, unpaused activity; paused is set true at the end, so later
                // runs do nothing while it stays true.
                if (!onetoOneActivity.isDestroyed() && !onetoOneActivity.paused) {
                    MeetingSession roomManager2 = onetoOneActivity.roomSession;
                    NullChecks.checkNotNull(roomManager2);
                    // The exit dialog is built only when the participant map is empty; with
                    // participants present the activity is still marked paused.
                    if (((HashMap) roomManager2.participants).size() == 0) {
                        MeetingSession roomManager3 = onetoOneActivity.roomSession;
                        NullChecks.checkNotNull(roomManager3);
                        ActivityHelper.applySavedLocale(onetoOneActivity);
                        onetoOneActivity.exitDialog = new Dialog(onetoOneActivity, R.style.BottomSheetDialogTheme);
                        View inflate = View.inflate(onetoOneActivity, R.layout.pusec_exit, null);
                        Dialog dialog = onetoOneActivity.exitDialog;
                        NullChecks.checkNotNull(dialog);
                        dialog.setContentView(inflate);
                        EventLogger.setDialogLayout(onetoOneActivity.exitDialog, -1, -2);
                        EventLogger.setDialogGravity(onetoOneActivity.exitDialog, 17);
                        Dialog dialog3 = onetoOneActivity.exitDialog;
                        NullChecks.checkNotNull(dialog3);
                        dialog3.setCancelable(true);
                        Dialog dialog4 = onetoOneActivity.exitDialog;
                        NullChecks.checkNotNull(dialog4);
                        dialog4.setCanceledOnTouchOutside(true);
                        // Retry and close use ClickListener2 kinds 1 and 2; end uses
                        // DialogClickListener kind 0, which sets recordingActive, dismisses this
                        // dialog, unsubscribes from chat and ends the meeting.
                        View retryView = (LinearLayout) inflate.findViewById(R.id.retrymeetinfg);
                        View endView = (LinearLayout) inflate.findViewById(R.id.endmeting);
                        View closeView = (ImageView) inflate.findViewById(R.id.clocsclick);
                        retryView.setOnClickListener(new ClickListener2(onetoOneActivity, 1));
                        endView.setOnClickListener(new DialogClickListener(onetoOneActivity, roomManager3, 0));
                        closeView.setOnClickListener(new ClickListener2(onetoOneActivity, 2));
                        Dialog dialog5 = onetoOneActivity.exitDialog;
                        NullChecks.checkNotNull(dialog5);
                        // Any dismissal, including a touch outside since the dialog is cancelable,
                        // triggers DialogDismissListener kind 1 with the same session.
                        dialog5.setOnDismissListener(new DialogDismissListener(onetoOneActivity, roomManager3, 1));
                        // Any pause or secondary dialog still showing is closed before the exit
                        // dialog appears.
                        Dialog dialog6 = onetoOneActivity.pauseDialog;
                        if (dialog6 != null && dialog6.isShowing()) {
                            Dialog dialog7 = onetoOneActivity.pauseDialog;
                            NullChecks.checkNotNull(dialog7);
                            dialog7.dismiss();
                        }
                        Dialog dialog8 = onetoOneActivity.secondaryDialog;
                        if (dialog8 != null && dialog8.isShowing()) {
                            Dialog dialog9 = onetoOneActivity.secondaryDialog;
                            NullChecks.checkNotNull(dialog9);
                            dialog9.dismiss();
                        }
                        Dialog dialog10 = onetoOneActivity.exitDialog;
                        if (dialog10 != null && !dialog10.isShowing()) {
                            Dialog dialog11 = onetoOneActivity.exitDialog;
                            NullChecks.checkNotNull(dialog11);
                            dialog11.show();
                        }
                    }
                    onetoOneActivity.paused = true;
                    return;
                }
                return;
        }
    }
}
