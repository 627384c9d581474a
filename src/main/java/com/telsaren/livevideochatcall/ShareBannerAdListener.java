/*
 * Drives a banner slot in Share_Video_Activity. When an ad loads, the activity's adView replaces
 * whatever the layout held. When loading fails, the more-app banner is shown instead, but only if
 * showMoreAppNative is "yes" and the remote-config list has entries. A click starts a new AdMob
 * load into the same layout with the current bannerAdUnit.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.ads.allgetdatalivevideo.Allapp_data;

import java.util.List;

public final class ShareBannerAdListener extends AdListener {

    public final Share_Video_Activity activity;
    public final LinearLayout layout;
    public final Context context;

    public ShareBannerAdListener(
            Share_Video_Activity activity, LinearLayout layout, Context context) {
        this.activity = activity;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError ad) {
        NullChecks.checkNotNullParameter(ad, "ad");
        boolean isPaused = SplashActivity.paused;
        ad.toString();
        // If either condition fails, nothing else happens and the layout keeps its previous
        // contents.
        if (NullChecks.areEqual(ActivityHolder.showMoreAppNative, "yes")) {
            List<Allapp_data> moreApps = RemoteConfigManagerLive_Video.moreapp_listlivevideo;
            if (moreApps != null && moreApps.size() > 0) {
                activity.showMoreAppBanner();
            }
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        boolean isPaused = SplashActivity.paused;
        String bannerAdUnit = ActivityHolder.bannerAdUnit;
        NullChecks.checkNotNullExpressionValue(bannerAdUnit, "share_cord_Act_google_banner");
        activity.loadAdMobBanner(context, bannerAdUnit, layout);
    }

    @Override
    public final void onAdLoaded() {
        boolean isPaused = SplashActivity.paused;
        // Clearing first also detaches adView if it is already in this layout, since Android's
        // addView throws for a view that still has a parent.
        layout.removeAllViews();
        layout.addView(activity.adView);
    }

}
