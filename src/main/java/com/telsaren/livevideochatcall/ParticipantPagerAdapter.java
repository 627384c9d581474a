/*
 * ViewPager2 adapter that builds one grid fragment per page from the shared meeting controller.
 * controller and pageSize must be set before the pager asks for its pages.
 */
package com.telsaren.livevideochatcall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;

/**
 * Pages of the group call grid: one ParticipantGridFragment per page of pageSize tiles.
 */
public final class ParticipantPagerAdapter extends FragmentStateAdapter {
    public MeetingSession controller;
    public int pageSize;

    public ParticipantPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return new ParticipantGridFragment(controller, position);
    }

    @Override
    public final int getItemCount() {
        // Integer division plus one: 8 participants with pageSize 4 give 3 pages, 7 give 2; a
        // pageSize of 0 throws ArithmeticException.
        return (((HashMap) controller.participants).size() / pageSize) + 1;
    }
}
