package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.KeyEvent;

/**
 * The window owner of a panel frame (AppCompat's delegate role): its context, key dispatch and
 * its panels. It has no panels of its own, so key events pass on and closing does nothing.
 */
public class WindowCallbackHost {
    public final Context context;

    public WindowCallbackHost(Context context) {
        this.context = context;
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public Object getPanelState(int featureId) {
        return null;
    }

    public void closePanel(Object panelState, boolean doCallback) {
    }
}
