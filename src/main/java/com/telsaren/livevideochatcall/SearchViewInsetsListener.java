/*
 * Forwards window-inset callbacks to static methods on SearchView, in both the plain and the
 * relative-padding forms. It passes along the held SearchView with the view, insets and padding,
 * and returns their result unchanged.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, WindowInsetsListener {
    public final SearchView searchView;

    @Override
    public final WindowInsetsCompat2 onApplyWindowInsets(View view, WindowInsetsCompat2 windowInsetsCompat2) {
        return SearchView.OooO0oo(this.searchView, view, windowInsetsCompat2);
    }

    @Override
    public final WindowInsetsCompat2 onApplyWindowInsets(View view, WindowInsetsCompat2 windowInsetsCompat2, ViewUtils.RelativePadding relativePadding) {
        return SearchView.OooO0oO(this.searchView, view, windowInsetsCompat2, relativePadding);
    }

    public SearchViewInsetsListener(SearchView searchView2) {
        this.searchView = searchView2;
    }
}
