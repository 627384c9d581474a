package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.widget.PopupWindow;

/** The popup owner PopupTouchListener reads: its window, handler and the action delayed on a touch inside. */
public class PopupHost {
    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable delayedAction;
}
