package com.telsaren.livevideochatcall;

import java.util.HashMap;

public final class ParticipantPagerAdapter extends androidx.viewpager2.adapter.OooO00o {
    public MeetingSession controller;
    public int pageSize;

    public ParticipantPagerAdapter(androidx.fragment.app.OooOO0O activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        // Integer division plus one: 5 entries with pageSize 4 give 2 pages, and 8 give 3.
        // controller must be set and pageSize nonzero, or this throws.
        return (((HashMap) controller.scopeMap).size() / pageSize) + 1;
    }
}
