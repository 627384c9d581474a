/*
 * Forwards every adapter change callback to onChanged, whose action depends on the type fixed at
 * construction. Type 0 treats target as a ViewPager2 and sets two of its flags. Any other type
 * treats target as a PagerController and refreshes it.
 */
package com.telsaren.livevideochatcall;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends ItemChangeObserver {
    public final int type;
    public final Object target;

    /**
     * type decides how obj is cast; a mismatch throws ClassCastException on the first change.
     */
    public PagerDataObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.OooOOo = true;
                viewPager2.OooOoO0.OooOO0o = true;
                return;
            default:
                ((PagerController) this.target).refresh();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
