/*
 * Pager snap helper tied to one ViewPager2 that suppresses snapping during a fake drag.
 * findSnapView defers to PagerSnapHelper normally and returns null while pager.isFakeDragging() is
 * true.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Snap helper that finds no snap view while the pager's scroll state is flagged.
 */
public final class ViewPagerSnapHelper extends PagerSnapHelper {
    public final ViewPager2 pager;

    public ViewPagerSnapHelper(ViewPager2 pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final View findSnapView(final RecyclerView.LayoutManager layoutManager) {
        final View view;
        // A null snap view gives PagerSnapHelper no target, so a programmatic fake drag is not
        // pulled toward a page.
        if (!this.pager.isFakeDragging()) {
            view = super.findSnapView(layoutManager);
        } else {
            view = null;
        }
        return view;
    }
}
