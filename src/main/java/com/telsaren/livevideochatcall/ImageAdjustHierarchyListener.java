/*
 * Turns on adjust-view-bounds for every ImageView added as a direct child of the watched group, so
 * it keeps its drawable's aspect ratio. Other children are left alone, and removals only
 * null-check their arguments.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageAdjustHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        NullChecks.checkParameter(parent, "parent");
        NullChecks.checkParameter(child, "child");
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        NullChecks.checkParameter(parent, "parent");
        NullChecks.checkParameter(child, "child");
    }

}
