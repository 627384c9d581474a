/*
 * Receives the result of the asynchronous load started by CallModeHolder.loadAd. It keeps that
 * call's activity and placement so the show callback can preload the next ad. Success stores the
 * ad, blocks retries and attaches the interstitial-path FullScreenAdCallback. Failure clears the
 * ad and allows a retry.
 */
package com.telsaren.livevideochatcall;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final String placement;

    public InterstitialLoadCallback(Activity activity, String str) {
        this.activity = activity;
        this.placement = str;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        CallModeHolder.interstitialAd = null;
        CallModeHolder.retryAllowed = true;
        boolean z = SplashActivity.paused;
        loadAdError.getCode();
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        CallModeHolder.retryAllowed = false;
        boolean z = SplashActivity.paused;
        CallModeHolder.interstitialAd = interstitialAd;
        // Passing this object as owner with type 0 lets the show callback cast it back and read
        // activity and placement.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
    }
}
