/*
 * Serves the full-screen events of two ad kinds, chosen by eventType. With 0, the owner is the
 * InterstitialLoadCallback that loaded an interstitial. On show, this path darkens the status bar
 * for the placement, counts the ad and preloads the next one. On dismiss, it restores the
 * placement's colour and starts the cooldown. With any other value, the owner is the splash
 * Activity of an app-open ad. On show, this path marks the ad as shown and pauses the splash
 * animation. On dismiss, it clears the ad and posts a follow-up task. On a failed show, it leaves
 * the splash once.
 */
package com.telsaren.livevideochatcall;

import android.app.Activity;
import android.os.Handler;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.ads.SplashOpenAdsliveVideo;

import java.util.Objects;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * 0 selects the interstitial path; any other value selects the app-open path.
     */
    public final int eventType;
    /**
     * An InterstitialLoadCallback when eventType is 0, otherwise an Activity; each path casts it
     * to its own type.
     */
    public final Object owner;

    public FullScreenAdCallback(Object obj, int i) {
        this.eventType = i;
        this.owner = obj;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int i = this.eventType;
        if (i != 0) {
            SplashActivity.paused = false;
            // Drops the consumed app-open ad so it is not shown again.
            SplashOpenAdsliveVideo.appOpenAd = null;
            ActivityHolder.appOpenShown = true;
            SplashOpenAdsliveVideo.isAdShowing = true;
            // matches with the plain pattern "yes" succeeds only when adToggle is exactly "yes",
            // so other values skip the cooldown.
            if (ActivityHolder.adToggle.matches("yes")) {
                CallModeHolder.cooldownActive = true;
                // With timeoutMs at 20000, ads stay blocked for 20 seconds, ticking each second,
                // until CooldownTimer.onFinish clears the flag.
                new CooldownTimer(CallModeHolder.timeoutMs, 1000L).start();
            }
            // The Handler binds to the calling thread's looper and runs the task 50 ms later with
            // this callback as its owner.
            new Handler().postDelayed(new ConnectTimeoutTask(this, 22), 50L);
            return;
        }
        // Placements are matched by exact string, so any other placement keeps whatever status bar
        // colour the ad left.
        if (!CallModeHolder.currentPlacement.isEmpty()) {
            if (CallModeHolder.currentPlacement.equals("Inter_google_CreateVideocall_onCreate")) {
                CallModeHolder.currentActivity.getWindow().setStatusBarColor(ContextCompat.getColor(CallModeHolder.currentActivity, R.color.cricatcolor));
            } else if (CallModeHolder.currentPlacement.equals("Inter_google_CreateVideocall_onBackPressed")) {
                // The back-press and call-screen placements restore white on the main activity,
                // checked for null since it may not exist.
                Activity activity = LiveTalkMainAct.instance;
                if (activity != null) {
                    activity.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.white));
                }
            } else if (CallModeHolder.currentPlacement.equals("Inter_google_JoinVideocall_onCreate")) {
                CallModeHolder.currentActivity.getWindow().setStatusBarColor(ContextCompat.getColor(CallModeHolder.currentActivity, R.color.joinclolr));
            } else if (CallModeHolder.currentPlacement.equals("Inter_google_JoinVideocall_onBackPressed")) {
                Activity activity2 = LiveTalkMainAct.instance;
                if (activity2 != null) {
                    activity2.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.white));
                }
            } else if (CallModeHolder.currentPlacement.equals("oneCallAct_Inter_google")) {
                Activity activity3 = LiveTalkMainAct.instance;
                if (activity3 != null) {
                    activity3.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.white));
                }
            } else if (CallModeHolder.currentPlacement.equals("GrupCallAct_Inter_google")) {
                Activity activity4 = LiveTalkMainAct.instance;
                if (activity4 != null) {
                    activity4.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.white));
                }
            }
        }
        boolean z = SplashActivity.paused;
        // Unlike the app-open path, every dismissed interstitial starts the cooldown, with no
        // toggle check.
        CallModeHolder.cooldownActive = true;
        new CooldownTimer(CallModeHolder.timeoutMs, 1000L).start();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.eventType;
        if (i != 0) {
            SplashOpenAdsliveVideo.appOpenAd = null;
            SplashOpenAdsliveVideo.isAdShowing = false;
            boolean z = SplashActivity.paused;
            Objects.toString(adError);
            // navigated makes the move out of the splash happen at most once, and it is skipped
            // while isPaused is set.
            if (SplashOpenAdsliveVideo.isPaused || SplashActivity.navigated) {
                return;
            }
            SplashActivity.navigated = true;
            SplashOpenAdsliveVideo.intentact((Activity) this.owner);
            return;
        }
        // Clearing the ad and allowing a retry lets the next showAd request a fresh interstitial.
        CallModeHolder.interstitialAd = null;
        CallModeHolder.retryAllowed = true;
        boolean z2 = SplashActivity.paused;
        Objects.toString(adError);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        int i = this.eventType;
        if (i == 0) {
            boolean z = SplashActivity.paused;
            if (!CallModeHolder.currentPlacement.isEmpty()) {
                // Placements shown over the main activity darken its status bar here, while showAd
                // has already darkened the activity it was given.
                if (CallModeHolder.currentPlacement.equals("Inter_google_CreateVideocall_onBackPressed")) {
                    Activity activity = LiveTalkMainAct.instance;
                    if (activity != null) {
                        activity.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.black));
                    }
                } else if (CallModeHolder.currentPlacement.equals("Inter_google_JoinVideocall_onBackPressed")) {
                    Activity activity2 = LiveTalkMainAct.instance;
                    if (activity2 != null) {
                        activity2.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.black));
                    }
                } else if (CallModeHolder.currentPlacement.equals("GrupCallAct_Inter_google")) {
                    Activity activity3 = LiveTalkMainAct.instance;
                    if (activity3 != null) {
                        activity3.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.black));
                    }
                } else if (CallModeHolder.currentPlacement.equals("oneCallAct_Inter_google")) {
                    Activity activity4 = LiveTalkMainAct.instance;
                    if (activity4 != null) {
                        activity4.getWindow().setStatusBarColor(ContextCompat.getColor(LiveTalkMainAct.instance, R.color.black));
                    }
                }
            }
            InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.owner;
            Objects.toString(interstitialLoadCallback.activity);
            // Once adShowing is set, showAd routes later calls through the interval counter.
            CallModeHolder.adShowing = true;
            CallModeHolder.shownCount++;
            // Preloads the next ad with the same activity and placement. With the default limit,
            // shownCount just went from 0 to 1, so loadAd returns without loading.
            CallModeHolder.loadAd(interstitialLoadCallback.activity, interstitialLoadCallback.placement);
            return;
        }
        SplashOpenAdsliveVideo.isAdShowing = true;
        ActivityHolder.appOpenShown = true;
        LottieAnimationView lottieAnimationView = SplashActivity.lottieView;
        if (lottieAnimationView != null) {
            // The splash view may be null, so the animation is paused only when it exists.
            lottieAnimationView.pauseAnimation();
        }
    }
}
