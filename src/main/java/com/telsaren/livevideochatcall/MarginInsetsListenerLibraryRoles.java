package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

/*
 * Library role that the shrinker merged into MarginInsetsListener, split out of it unchanged: Material SearchView's
 * status-bar spacer insets listener. No code of the app reaches it, and it calls a shrinker-made member of SearchView
 * that the real library doesn't have, so this file is listed in build/left-out.txt.
 */
final class MarginInsetsListenerLibraryRoles implements InsetsApplyListener {
    public final Object key;
    public final int firstValue;
    public final int secondValue;

    MarginInsetsListenerLibraryRoles(Object obj, int i, int i2) {
        this.key = obj;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public WindowInsetsCompat2 onApplyWindowInsets(View view, WindowInsetsCompat2 window) {
        // The cast throws if key is not a MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.key;
        int i = this.firstValue;
        int i2 = this.secondValue;
        return SearchView.OooO0O0(marginLayoutParams, i, i2, view, window);
    }
}
