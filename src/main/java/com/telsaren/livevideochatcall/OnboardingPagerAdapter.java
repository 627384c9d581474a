package com.telsaren.livevideochatcall;

import android.content.Context;

public final class OnboardingPagerAdapter extends PagerAdapterBase {

    public final Context context;

    public final int[] iconIds;
    public final int[] titleIds;
    public final int[] descriptionIds;

    /**
     * titleIds and descriptionIds hold three entries each, and iconIds is stored exactly as the
     * caller passed it.
     */
    public OnboardingPagerAdapter(Context context, int[] iconIds) {
        this.context = context;
        this.iconIds = iconIds;
        this.titleIds = new int[]{R.string.create_meeting_, R.string.Join_Meeting, R.string.Joined_};
        this.descriptionIds = new int[]{R.string.meeting__d, R.string.Enter_cord, R.string.Easily_join};
    }
}
