/*
 * Single-method callback taking an Android KeyEvent and returning a boolean.
 */
package com.telsaren.livevideochatcall;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyEvent(KeyEvent event);
}
