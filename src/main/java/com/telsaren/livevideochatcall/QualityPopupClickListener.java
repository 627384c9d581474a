/*
 * Click handler for a quality popup on OnetoOneActivity, with behaviour picked by kind. Kinds 0, 1
 * and 2 reset the room and apply SD, 4K or HD through applyQuality, which also receives the popup.
 * Kind 3 and every other kind schedule the popup's dismissal after 200 ms and open the pause
 * dialog.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class QualityPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final OnetoOneActivity activity;
    public final PopupWindow window;

    public QualityPopupClickListener(OnetoOneActivity onetoOneActivity, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.activity = onetoOneActivity;
        this.window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnetoOneActivity onetoOneActivity = this.activity;
        PopupWindow popupWindow = this.window;
        switch (this.kind) {
            case 0:
                MeetingSession roomManager = onetoOneActivity.roomSession;
                // Throws when the activity has no session, so the static resetRoom never runs
                // without one.
                NullChecks.checkNotNull(roomManager);
                // In all three quality branches the room is reset before the new quality is
                // applied.
                MeetingSession.resetRoom();
                onetoOneActivity.applyQuality("SD", popupWindow);
                return;
            case 1:
                MeetingSession roomManager2 = onetoOneActivity.roomSession;
                NullChecks.checkNotNull(roomManager2);
                MeetingSession.resetRoom();
                onetoOneActivity.applyQuality("4K", popupWindow);
                return;
            case 2:
                MeetingSession roomManager3 = onetoOneActivity.roomSession;
                NullChecks.checkNotNull(roomManager3);
                MeetingSession.resetRoom();
                onetoOneActivity.applyQuality("HD", popupWindow);
                return;
            case 3:
                boolean shareActive = OnetoOneActivity.screenShareActive;
                // The Handler binds to the calling thread's looper; showPauseDialog runs at once,
                // before the posted DismissPopupRunnable, which gets code 5 here and 4 below.
                new Handler().postDelayed(new DismissPopupRunnable(popupWindow, 5), 200L);
                onetoOneActivity.showPauseDialog(onetoOneActivity);
                return;
            default:
                boolean shareActiveNow = OnetoOneActivity.screenShareActive;
                new Handler().postDelayed(new DismissPopupRunnable(popupWindow, 4), 200L);
                onetoOneActivity.showPauseDialog(onetoOneActivity);
                return;
        }
    }
}
