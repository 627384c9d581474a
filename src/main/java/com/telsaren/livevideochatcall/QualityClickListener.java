/*
 * Handles taps in AllCallActivity's quality popup. Modes 1, 2 and 3 reset the room through the
 * static MeetingSession.resetRoom and then apply SD, 4K or HD with the popup passed along. Mode 0
 * and any mode above 3 leave the popup to be dismissed 200 ms later and show the confirm dialog at
 * once. For the quality modes, requireNonNull first checks that the activity has a meetingSession.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;

public final class QualityClickListener implements View.OnClickListener {
    public final int mode;
    public final AllCallActivity activity;
    public final PopupWindow popup;

    public QualityClickListener(AllCallActivity allCallActivity, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.activity = allCallActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        AllCallActivity allCallActivity = this.activity;
        PopupWindow popupWindow = this.popup;
        switch (this.mode) {
            case 0: {
                boolean micEnabled = AllCallActivity.micEnabled;
                // The popup is dismissed through a delayed post rather than right away, while
                // showConfirmDialog runs immediately in this click.
                new Handler().postDelayed(new DismissPopupRunnable(popupWindow, 0), 200L);
                allCallActivity.showConfirmDialog(allCallActivity);
                break;
            }
            case 1:
                NullChecks.requireNonNull(allCallActivity.meetingSession);
                // The room is reset before the new quality is applied.
                MeetingSession.resetRoom();
                allCallActivity.applyVideoQuality("SD", popupWindow);
                break;
            case 2:
                NullChecks.requireNonNull(allCallActivity.meetingSession);
                MeetingSession.resetRoom();
                allCallActivity.applyVideoQuality("4K", popupWindow);
                break;
            case 3:
                NullChecks.requireNonNull(allCallActivity.meetingSession);
                MeetingSession.resetRoom();
                allCallActivity.applyVideoQuality("HD", popupWindow);
                break;
            default: {
                boolean micEnabled = AllCallActivity.micEnabled;
                new Handler().postDelayed(new DismissPopupRunnable(popupWindow, 2), 200L);
                allCallActivity.showConfirmDialog(allCallActivity);
                break;
            }
        }
    }
}
