/*
 * PagerAdapter for the help pages: each page is inflated from help_page and pairs iconIds[i] with
 * the title and description strings at the same index. The page view itself is the key object,
 * which makes isViewFromObject a plain identity check and destroyItem a direct removal.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public final class OnboardingPagerAdapter extends PagerAdapter {

    public final Context context;

    public final int[] iconIds;
    /**
     * Fixed at three entries while getCount follows iconIds.length, so iconIds must have at most
     * three entries; position 3 would index past these arrays.
     */
    public final int[] titleIds;
    public final int[] descriptionIds;

    public OnboardingPagerAdapter(Context context, int[] iconIds) {
        this.context = context;
        this.iconIds = iconIds;
        this.titleIds = new int[]{R.string.create_meeting_, R.string.Join_Meeting, R.string.Joined_};
        this.descriptionIds = new int[]{R.string.meeting__d, R.string.Enter_cord, R.string.Easily_join};
    }

    /** One page per image. */
    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return view == object;
    }

    /** Page = image, title and description of the same index (R.layout.help_page). */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added once explicitly below.
        View page = LayoutInflater.from(context).inflate(R.layout.help_page, container, false);
        ((ImageView) page.findViewById(R.id.help_image)).setImageResource(iconIds[position]);
        ((TextView) page.findViewById(R.id.help_title)).setText(titleIds[position]);
        ((TextView) page.findViewById(R.id.help_desc)).setText(descriptionIds[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}
