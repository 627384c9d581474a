/*
 * Content frame for a panel that passes key events to its WindowCallbackHost first and closes the
 * panel when a touch goes down outside it.
 */
package com.telsaren.livevideochatcall;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DismissibleContentFrameLayout extends ContentFrameLayout {
    public final WindowCallbackHost panelOwner;

    public DismissibleContentFrameLayout(WindowCallbackHost wrapperActivity, ContextThemeWrapper context) {
        super(context, null);
        panelOwner = wrapperActivity;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The frame handles the key only when the host returns false.
        return this.panelOwner.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            // Action 0 is ACTION_DOWN. The 5-pixel slack means a down at x = -3 still counts as
            // inside.
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch down outside the panel's bounds closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                WindowCallbackHost wrapperActivity = this.panelOwner;
                wrapperActivity.closePanel(wrapperActivity.getPanelState(0), true);
                // Returning true consumes the down, so the children do not see the touch.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        // Loads the background through AppUtils2.getDrawable instead of the default resource
        // lookup.
        setBackgroundDrawable(AppUtils2.getDrawable(getContext(), i));
    }
}
