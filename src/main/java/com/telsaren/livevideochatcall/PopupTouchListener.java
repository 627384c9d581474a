/*
 * Lets a PopupHost run its delayedAction only when a press is held inside its popup. It shares the
 * host's handler, popup and runnable. It never consumes the event, since every path returns false.
 */
package com.telsaren.livevideochatcall;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupHost owner;

    public PopupTouchListener(PopupHost popupHost) {
        this.owner = popupHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // A press inside the showing popup schedules the delayed action; lifting the finger cancels it.
        if (action == 0) {
            PopupWindow popupWindow = this.owner.popupWindow;
            // Coordinates are truncated to ints and must be below the popup's width and height.
            // With a width of 200, x = 199.9 counts as inside but x = 200.0 does not.
            if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < this.owner.popupWindow.getWidth() && y >= 0 && y < this.owner.popupWindow.getHeight()) {
                this.owner.handler.postDelayed(this.owner.delayedAction, 250L);
                return false;
            }
        }
        // Only ACTION_UP (1) removes the callback. ACTION_CANCEL and move events leave a scheduled
        // action pending.
        if (action != 1) {
            return false;
        }
        this.owner.handler.removeCallbacks(this.owner.delayedAction);
        return false;
    }
}
