/*
 * Load callback for the splash app-open ad that publishes its result through static fields of
 * SplashOpenAdsliveVideo. On success it stores the ad and load time, then shows the ad at once
 * only when every splash, config and activity condition allows. On failure it marks loading
 * finished with isInitialized set, and after a delay it runs HideAdTask instead of showing
 * anything.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.ads.SplashOpenAdsliveVideo;

import java.util.Date;
import java.util.Objects;

public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        SplashOpenAdsliveVideo.appOpenAd = appOpenAd;
        SplashOpenAdsliveVideo.isLoading = false;
        SplashOpenAdsliveVideo.isInitialized = false;
        // Load time in epoch milliseconds.
        SplashOpenAdsliveVideo.loadTime = new Date().getTime();
        boolean splashPaused = SplashActivity.paused;
        // matches needs the whole string to equal "yes"; any other value, such as "Yes", leaves
        // ads enabled.
        if (ActivityHolder.adsDisabled.matches("yes")) {
            return;
        }
        if (ActivityHolder.splashAppOpenShow.matches("yes") && !SplashActivity.navigated && !ActivityHolder.appOpenDisabled.matches("yes") && SplashOpenAdsliveVideo.currentActivity != null && SplashOpenAdsliveVideo.isAdAvailable()) {
            // When paused the ad stays stored in appOpenAd for a later show.
            if (SplashOpenAdsliveVideo.isPaused) {
                return;
            }
            SplashOpenAdsliveVideo.showAdIfAvailable1(SplashOpenAdsliveVideo.currentActivity, new EmptyAdListener());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        boolean splashPaused = SplashActivity.paused;
        Objects.toString(loadAdError);
        SplashOpenAdsliveVideo.isLoading = false;
        SplashOpenAdsliveVideo.isInitialized = true;
        SplashOpenAdsliveVideo splashOpenAdsliveVideo = SplashOpenAdsliveVideo.instance;
        // Each failure makes a new Handler on the calling thread's Looper, replacing the stored
        // handler and task before posting HideAdTask(1) 3.5 seconds later.
        splashOpenAdsliveVideo.handler = new Handler();
        splashOpenAdsliveVideo.hideAdTask = new HideAdTask(1);
        splashOpenAdsliveVideo.handler.postDelayed(splashOpenAdsliveVideo.hideAdTask, 3500);
    }
}
