package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers.
 */
public final class EmptyIterable {
    private EmptyIterable() {
    }

    /**
     * The view with the given id among the descendants of rootView (rootView itself excluded), or
     * null; used by the settings screen to require each of its views.
     */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
