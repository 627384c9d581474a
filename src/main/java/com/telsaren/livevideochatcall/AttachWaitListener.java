/*
 * Layout-change listener that waits until a FrameLayout has a parent, then unregisters itself and
 * passes the stored callback to owner.OooO0o0.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.widget.FrameLayout;

public final class AttachWaitListener implements View.OnLayoutChangeListener {

    public final androidx.viewpager2.adapter.OooO00o owner;
    public final FrameLayout layout;
    public final Payload callback;

    public AttachWaitListener(androidx.viewpager2.adapter.OooO00o owner, FrameLayout layout, Payload callback) {
        this.owner = owner;
        this.layout = layout;
        this.callback = callback;
    }

    // Waits until the container is attached to a parent, then hands the holder to the adapter.
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.layout.getParent() != null) {
            // Removing the listener before the call means the hand-off happens at most once, even
            // if more layout passes follow; passes before a parent exists are ignored and keep it
            // registered.
            this.layout.removeOnLayoutChangeListener(this);
            this.owner.OooO0o0(this.callback);
        }
    }
}
