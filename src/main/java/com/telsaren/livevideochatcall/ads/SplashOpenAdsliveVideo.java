/*
 * Controls a process-wide app-open ad. It registers for activity lifecycle callbacks to track the
 * current activity and pause state, and observes the process lifecycle so that each return to the
 * foreground tries to show the ad. Showing requires a network connection, no ad already on screen
 * and no purchase. If no ad from the last four hours is loaded, it starts an asynchronous load
 * instead of showing one. All state lives in static fields shared across instances. intentact
 * separately picks the next screen from saved flags.
 */
package com.telsaren.livevideochatcall.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telsaren.livevideochatcall.AllActivty.HelpActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;
import com.telsaren.livevideochatcall.AppPrefs;
import com.telsaren.livevideochatcall.AdListener2;
import com.telsaren.livevideochatcall.EmptyAdListener;
import com.telsaren.livevideochatcall.FullScreenAdCallback;
import com.telsaren.livevideochatcall.HideAdTask;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.SplashAdLoadCallback;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.Date;

public class SplashOpenAdsliveVideo implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static Activity currentActivity;
    public static AppOpenAd appOpenAd;
    /**
     * Set true when a load starts, so repeated foreground events do not start a second load while
     * one is in flight.
     */
    public static boolean isLoading;
    public static boolean isAdShowing;
    public static boolean isPaused;
    /**
     * Epoch milliseconds of the last load; compared against the current time to decide freshness.
     */
    public static long loadTime;
    public static boolean isInitialized;
    /** Set when remote config asks for a forced update ("updatenow" = "yes"). */
    public static boolean updateRequired;
    public static SplashOpenAdsliveVideo instance;

    public static MainApplication application;
    public HideAdTask hideAdTask;
    public Handler handler = null;

    /**
     * Each construction registers both callback types again and overwrites the static instance and
     * application fields.
     */
    public SplashOpenAdsliveVideo(MainApplication application, Activity activity) {
        this.currentActivity = activity;
        this.instance = this;
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        boolean debug = SplashActivity.isDebug;
    }

    /**
     * Checks run in order: first launch goes to the language screen; then an unseen help flag
     * opens HelpActivity; then a purchased user goes to the main screen, and everyone else to the
     * purchase screen. The calling activity is not finished here.
     */
    public static void intentact(Activity activity) {
        if (((SharedPreferences) AppPrefs.instance.preferences).getBoolean("FIRST_APP", true)) {
            Intent intent1 = new Intent(activity, TalkLangActivity.class).putExtra("isfromsplash", true);
            activity.startActivity(intent1);
        } else {
            if (!ActivityHolder.instance.getSavedBoolean(activity, "hlep_at")) {
                Intent intent1 = new Intent(activity, HelpActivity.class);
                activity.startActivity(intent1);
            } else {
                if (MainApplication.isPurchased) {
                    Intent intent1 = new Intent(activity, LiveTalkMainAct.class);

                    activity.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(activity, Purchase_activity_ltalk.class);
                    intent1.putExtra("isfromsetting22", false);
                    intent1.putExtra("isfromsetting", true);
                    activity.startActivity(intent1);
                }
            }
        }
    }

    // A loaded ad is only shown within four hours of loading
    public static boolean isAdAvailable() {
        // For example, an ad loaded at 10:00 is available until just before 14:00 and unavailable
        // from then on.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private static void loadAd(Context context, String adUnitId) {
        // Skips the request while a load is running or a fresh ad is already held.
        if (!isLoading && !isAdAvailable()) {
            isLoading = true;
            Bundle extras = new Bundle();
            // The content rating cap is passed to AdMob as a network extra on every request.
            extras.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            boolean debug = SplashActivity.isDebug;
            // The load completes asynchronously; the result goes to SplashAdLoadCallback, not back
            // to this method.
            AppOpenAd.load(application, adUnitId, adRequest, new SplashAdLoadCallback());
        }
    }


    public static void showAdIfAvailable1(Activity activity, AdListener2 adListener2) {
        boolean debug = SplashActivity.isDebug;
        showAdIfAvailable2(activity, ActivityHolder.appOpenAdUnit, adListener2);
    }

    /**
     * Uses the most recently tracked activity and a listener that does nothing.
     */
    private static void showAdIfAvailable2(String adUnitId) {
        boolean debug = SplashActivity.isDebug;
        showAdIfAvailable2(currentActivity, adUnitId, new EmptyAdListener());
    }

    private static void showAdIfAvailable2(Activity activity1, String id1, AdListener2 adListener1) {

        // Offline, it returns without loading, so no ad request is made until a later attempt.
        if (!ActivityHolder.isNetworkConnected(activity1)) {
            return;
        }
        // Does nothing while an ad is on screen or after a purchase. A stale or missing ad only
        // triggers a load, so this call shows nothing.
        if (isAdShowing) {
        } else if (MainApplication.isPurchased) {
        } else if (!isAdAvailable()) {
            loadAd(activity1, id1);
        } else {
            boolean debug = SplashActivity.isDebug;
            // The callback is attached before show so the full-screen events of this display reach
            // it.
            appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(activity1, 1));
            appOpenAd.show(activity1);
        }
    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 14,400,000 ms. If loadTime is still 0, the
        // difference is the full epoch time, so the result is false.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.instance = this;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        boolean debug = SplashActivity.isDebug;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.isPaused = true;
        this.currentActivity = activity;
        // Cancels a pending hide task when the activity pauses, but only if both the handler and
        // the task have been set.
        if (this.handler != null && this.hideAdTask != null) {
            this.handler.removeCallbacks(this.hideAdTask);
        }
        boolean debug = SplashActivity.isDebug;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Keeping currentActivity updated lets the foreground path show the ad over whichever
        // activity is visible.
        this.currentActivity = activity;
        this.isPaused = false;
        boolean debug = SplashActivity.isDebug;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        if (this.currentActivity != null) {
            boolean debug = SplashActivity.isDebug;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean debug = SplashActivity.isDebug;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        this.instance = this;
        boolean debug = SplashActivity.isDebug;
        // The foreground attempt runs only while SplashActivity.navigated is false.
        if (!SplashActivity.navigated) {
            showAdIfAvailable2(ActivityHolder.appOpenAdUnit);
        }
    }
}
