/*
 * Runs one view operation chosen by the action code: 0 requests a layout, 1 focuses an EditText
 * and shows the keyboard, and any other code asks the input method service to show it.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public final class ViewAction implements Runnable {
    public final int action;
    public final View view;

    public ViewAction(int action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.view.requestLayout();
                return;
            case 1:
                // The view must be an EditText here, or the cast throws ClassCastException.
                ViewUtils.requestFocusAndShowKeyboard((EditText) this.view, false);
                return;
            default:
                // 为该视图弹出软键盘
                View view = this.view;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
        }
    }
}
