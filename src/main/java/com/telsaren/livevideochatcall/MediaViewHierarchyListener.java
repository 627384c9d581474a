package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Set on a native ad's MediaView: an image the ad puts into it keeps its aspect ratio within the
 * height the screen gave the media view.
 */
public final class MediaViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
