/*
 * Every key event makes onUnhandledKeyEvent throw a NullPointerException, so it never returns true
 * or false.
 */
package com.telsaren.livevideochatcall;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        throw null;
    }
}
