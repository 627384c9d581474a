/*
 * Requests one native ad for the help screen and later draws it into a frame. loadNativeAd marks
 * the request before loading, so later calls return without a second request. The loaded ad
 * reaches ActivityHolder.helpNativeAd through the handlers, and showNativeAd reads that field, so
 * it draws nothing until a load has stored an ad. The request passes the content rating to AdMob
 * as network extras.
 */
package com.telsaren.livevideochatcall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsaren.livevideochatcall.AllActivty.HelpActivity;

/**
 * Native ad of the help screen. The loaded ad and its flags live in ActivityHolder
 * (helpNativeAd, helpNativeAdLoaded, helpNativeAdRequested); NativeAdLoadedHandler and
 * AdLoadListener2 (screen type 0) handle the load results.
 */
public final class NativeAdHelper {

    /** Starts one load at a time; the language screen preloads it for the help screen. */
    public static void loadNativeAd(Activity activity, String adUnitId) {
        // The flag is set before the load and is not reset in this file, so a failed load does not
        // by itself allow another try.
        if (ActivityHolder.helpNativeAdRequested) {
            return;
        }
        ActivityHolder.helpNativeAdRequested = true;
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdLoadedHandler(activity, 0))
                .withAdListener(new AdLoadListener2(activity, 0))
                .build();
        // loadAd returns at once; the results arrive later through the two handlers.
        adLoader.loadAd(adRequest);
    }

    /** Shows the loaded help ad in frame, in the small native layout. */
    public static void showNativeAd(Activity activity, FrameLayout frame) {
        NativeAd nativeAd = ActivityHolder.helpNativeAd;
        // With no stored ad, or while the activity is finishing, the frame keeps whatever it
        // already shows.
        if (nativeAd == null || activity.isFinishing()) {
            return;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_google_native, null);
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        // A missing icon is GONE, but a missing body or call to action is INVISIBLE, so those two
        // keep their space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Bound after every asset view is registered and filled, so the ad is tied to the finished
        // view.
        adView.setNativeAd(nativeAd);
        if (HelpActivity.exitAdText != null) {
            HelpActivity.exitAdText.setVisibility(View.GONE);
        }
        // Clearing first means a second call replaces the earlier ad view instead of adding
        // another beside it.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
