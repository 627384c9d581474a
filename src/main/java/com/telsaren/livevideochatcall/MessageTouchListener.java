/*
 * Touch handler for the chat message field that stops the parent from taking over the gesture
 * while a finger is on it. Types 0 and 1 behave the same, and any other type does nothing. It
 * always returns false, so the field itself still receives and handles every event, including its
 * own scrolling.
 */
package com.telsaren.livevideochatcall;

import android.view.MotionEvent;
import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class MessageTouchListener implements View.OnTouchListener {
    public final int type;

    public MessageTouchListener(int i) {
        this.type = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                boolean micEnabled = AllCallActivity.micEnabled;
                // The view and event are checked before use, since both are dereferenced below.
                NullChecks.checkParameterIsNotNull(view, "view");
                NullChecks.checkParameterIsNotNull(motionEvent, "event");
                // Keep the parent from stealing the gesture while the message field scrolls
                if (view.getId() == R.id.etmessage) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // The mask 255 (MotionEvent.ACTION_MASK) strips the pointer index, and 1 is
                    // ACTION_UP. Lifting the finger hands interception back to the parent.
                    if ((motionEvent.getAction() & 255) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false means the touch is not consumed here.
                return false;
            case 1:
                boolean screenShareActive = OnetoOneActivity.screenShareActive;
                NullChecks.checkParameterIsNotNull(view, "view");
                NullChecks.checkParameterIsNotNull(motionEvent, "event");
                if (view.getId() == R.id.etmessage) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & 255) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            default:
                // The library role merged here (a SearchView touch lambda) is the real AppCompat's own.
                return false;
        }
    }
}
