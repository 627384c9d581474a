/*
 * Page-change listener for HelpActivity's ViewPager that relabels the activity's nextButton on
 * each page selection: the next_help string on pages 0 and 1, the done string on page 2.
 */
package com.telsaren.livevideochatcall;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telsaren.livevideochatcall.AllActivty.HelpActivity;

public final class HelpPageChangeListener implements ViewPager.OnPageChangeListener {

    public final HelpActivity activity;

    public HelpPageChangeListener(HelpActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress is ignored; only the final selected page matters.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Any position other than 0, 1 or 2 leaves the button's current label unchanged.
        switch (position) {
            case 0:
                TextView button = this.activity.nextButton;
                String string = this.activity.getResources().getString(R.string.next_help);
                button.setText(string);
                break;
            case 1:
                button = this.activity.nextButton;
                string = this.activity.getResources().getString(R.string.next_help);
                button.setText(string);
                break;
            case 2:
                button = this.activity.nextButton;
                string = this.activity.getResources().getString(R.string.done);
                button.setText(string);
                break;
        }

    }

    /**
     * Scroll state changes are ignored as well.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
