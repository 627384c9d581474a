/*
 * Dismisses the given popup window when run. QualityClickListener posts it 200 ms after a click,
 * with modes 0 and 2. Every branch ends by dismissing the same popup, so whatever mode is passed,
 * the effect on the popup is the same.
 */
package com.telsaren.livevideochatcall;

import android.widget.PopupWindow;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class DismissPopupRunnable implements Runnable {
    public final int mode;
    public final PopupWindow window;

    public DismissPopupRunnable(PopupWindow popupWindow, int i) {
        this.mode = i;
        this.window = popupWindow;
    }

    @Override
    public final void run() {
        PopupWindow popupWindow = this.window;
        switch (this.mode) {
            case 0: {
                boolean micEnabled = AllCallActivity.micEnabled;
                popupWindow.dismiss();
                break;
            }
            case 1: {
                boolean micEnabled = AllCallActivity.micEnabled;
                popupWindow.dismiss();
                break;
            }
            case 2: {
                boolean micEnabled = AllCallActivity.micEnabled;
                popupWindow.dismiss();
                break;
            }
            case 3: {
                boolean screenShareActive = OnetoOneActivity.screenShareActive;
                popupWindow.dismiss();
                break;
            }
            case 4: {
                boolean screenShareActive = OnetoOneActivity.screenShareActive;
                popupWindow.dismiss();
                break;
            }
            default: {
                boolean screenShareActive = OnetoOneActivity.screenShareActive;
                popupWindow.dismiss();
                break;
            }
        }
    }
}
