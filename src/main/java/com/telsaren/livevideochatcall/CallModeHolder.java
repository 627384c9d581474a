/*
 * Keeps the shared state for interstitial ads and decides when to load or show one. loadAd
 * requests an interstitial from the Google Mobile Ads SDK, and InterstitialLoadCallback stores the
 * result in interstitialAd. showAd shows that ad at once while no ad is showing and no cooldown
 * runs; otherwise it counts calls and shows only after enough of them. FullScreenAdCallback and
 * CooldownTimer write shownCount, adShowing and cooldownActive, so each method here depends on
 * flags set by those callbacks.
 */
package com.telsaren.livevideochatcall;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.util.MainApplication;

public abstract class CallModeHolder {
    public static Activity currentActivity;
    public static boolean retryAllowed;
    public static InterstitialAd interstitialAd = null;
    public static int shownCount = 0;
    public static int showLimit = 1;
    public static int showInterval = 1;
    public static int intervalCounter = 0;
    /**
     * Cooldown length in milliseconds that FullScreenAdCallback passes to CooldownTimer after a
     * dismissed ad; 20000 gives 20 seconds.
     */
    public static int timeoutMs = 20000;
    public static boolean cooldownActive = false;
    public static boolean adShowing = false;
    public static String currentPlacement = "";

    public static void loadAd(Activity activity, String str) {
        if (MainApplication.isPurchased) {
            return;
        }
        ActivityHolder.adRequested = true;
        boolean z = SplashActivity.paused;
        // Loading stops once shownCount equals showLimit. With the defaults 0 and 1, the preload
        // started right after the first ad appears returns here.
        if (shownCount == showLimit) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating);
        // The load is asynchronous. The bundle passes the content rating limit, and the callback
        // keeps the activity and placement for the next preload.
        InterstitialAd.load(activity, ActivityHolder.interstitialAdUnit, new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build(), new InterstitialLoadCallback(activity, str));
    }

    // Shows a loaded interstitial, or requests one when online and a retry is allowed
    public static void showAd(Activity activity, String str) {
        if (MainApplication.isPurchased) {
            return;
        }
        // Stored before any early return, so the dismiss callback can restore the status bar
        // colour for this placement.
        currentPlacement = str;
        currentActivity = activity;
        boolean z = SplashActivity.paused;
        if (shownCount == showLimit) {
            return;
        }
        if (adShowing || cooldownActive) {
            // For example, with showInterval 1 and an ad loaded, the first call raises the counter
            // to 1 and returns. The second raises it to 2, resets it and shows the ad.
            intervalCounter++;
            if (interstitialAd != null) {
                if (cooldownActive || intervalCounter <= showInterval || shownCount == showLimit) {
                    return;
                }
                intervalCounter = 0;
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
                interstitialAd.show(activity);
                return;
            }
            // With no ad loaded, the counter is still reset at the threshold, and a new request is
            // then tried.
            if (!cooldownActive && intervalCounter > showInterval && shownCount != showLimit) {
                intervalCounter = 0;
            }
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
            // retryAllowed is set by a failed load or show and cleared by a successful load, so a
            // new request follows a failure.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !retryAllowed) {
                return;
            }
        } else if (interstitialAd != null) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
            interstitialAd.show(activity);
            return;
        } else {
            NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo2 == null || !activeNetworkInfo2.isConnected() || !retryAllowed) {
                return;
            }
        }
        loadAd(activity, str);
    }
}
