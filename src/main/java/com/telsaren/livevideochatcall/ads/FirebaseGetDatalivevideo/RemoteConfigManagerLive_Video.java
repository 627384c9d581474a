/*
 * Loads remote config values at start-up, copies each non-empty one into static fields of
 * ActivityHolder and CallModeHolder, and then requests a list of more apps over Retrofit.
 * RemoteConfigManagerlivevideo starts a one-second counting timer, applies fetch settings and
 * registers a completion listener. On success that listener copies the values and stops the timer.
 * It then calls Load_moredata, which starts a second timer on the same handler and runnable field,
 * and it may also open the update dialog, rebuild the splash app-open ad and load the main ad.
 * Because both timers share adshandlerlivevideo, adsrunnablelivevideo and runninglivevideo, one
 * must be stopped before the other is started.
 */
package com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.telsaren.livevideochatcall.FragmentVisibilityUtils;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.RemoteConfigProvider;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.ads.SplashOpenAdsliveVideo;
import com.telsaren.livevideochatcall.ads.allgetdatalivevideo.APIClient;
import com.telsaren.livevideochatcall.ads.allgetdatalivevideo.APIInterface;
import com.telsaren.livevideochatcall.ads.allgetdatalivevideo.Allapp_data;
import com.telsaren.livevideochatcall.ads.allgetdatalivevideo.all_app;
import com.telsaren.livevideochatcall.FetchConfigCallable;
import com.telsaren.livevideochatcall.ConfigHolder2;
import com.telsaren.livevideochatcall.AppOptions;
import com.telsaren.livevideochatcall.FirebaseRemoteConfig;
import com.telsaren.livevideochatcall.RemoteConfigSettings;
import com.telsaren.livevideochatcall.CallModeHolder;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches remote config values into the static fields of ActivityHolder and CallModeHolder, then loads
 * the more-apps list. All state is static, so a second call replaces the Activity, the config
 * instance and the timer of the first.
 */
public class RemoteConfigManagerLive_Video {
    /**
     * Holds the timer Runnable started most recently by starttimelivevideo or starttime_allapp;
     * each start overwrites it, and both stop methods remove only the one held here at that
     * moment.
     */
    public static Runnable adsrunnablelivevideo;
    /**
     * Seconds counted by the config-fetch timer, appended to analytics event names; a fetch
     * failing when the count is 7 logs "remort_data_failedtime7".
     */
    public static int secondslivevideo = 0;
    /**
     * Set by each RemoteConfigManagerlivevideo call and later used by gotoPlayStorelivevideo and
     * openAppUpdateDialog, so those need that call to have run first.
     */
    public static Activity contextlivevideo;
    public static FirebaseRemoteConfig mFirebaseRemoteConfiglivevideo;
    /**
     * Seconds counted by the more-apps timer, appended to the allapp analytics event names the
     * same way.
     */
    public static int seconds_moreadslivevideo = 0;
    public static APIInterface more_interfacelivevideo;
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class
     * and throws if that thread has none; both timers post to it.
     */
    public static final Handler adshandlerlivevideo = new Handler();
    /**
     * Shared by both timers: a tick adds a second only while this is true; both stop methods clear
     * it, and starttime_allapp and RemoteConfigManagerlivevideo set it again.
     */
    public static boolean runninglivevideo = true;
    /**
     * Created on the first openAppUpdateDialog call and reused after that, so it stays bound to
     * the Activity that was in contextlivevideo at that time.
     */
    public static Dialog updateAppDialoglivevideo;
    /**
     * Replaced by a fresh list on each Load_moredata request that gets past the client check, then
     * filled later by the Retrofit callback; code holding the old reference keeps the old entries.
     */
    public static List<Allapp_data> moreapp_listlivevideo = new ArrayList<>();

    /**
     * Set true on a successful fetch; nothing in this class resets it.
     */
    public static boolean isloaded_adsidlivevideo = false;

    /**
     * Starts the fetch and returns at once; every value is copied later, inside the completion
     * listener.
     */
    public static void RemoteConfigManagerlivevideo(Activity context) {
        MainApplication.analytics.OooO00o(new Bundle(), "remort_data_loadstart");

        // Set before the timer starts because an earlier stop may have left it false, and the new
        // count would then stay at 0.
        runninglivevideo = true;
        starttimelivevideo();
        contextlivevideo = context;

        // Looks up the config instance stored under "firebase" in the RemoteConfigProvider
        // registered with AppOptions; the listener below reads every key from it.
        mFirebaseRemoteConfiglivevideo = ((RemoteConfigProvider) AppOptions.getInstance() .get(RemoteConfigProvider.class)) .get("firebase");

        // Fetch timeout of 60 seconds and no minimum fetch interval
        RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
        settingsBuilder.fetchTimeoutInSeconds = 60L;
        settingsBuilder.minimumFetchIntervalInSeconds = ConfigHolder2.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        // The builder's two values are copied field by field into a second settings object, and
        // only that copy is handed to the callable.
        RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings();
        remoteConfigSettings.fetchTimeoutInSeconds = settingsBuilder.fetchTimeoutInSeconds;
        remoteConfigSettings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds;
        FetchConfigCallable applySettings = new FetchConfigCallable(2, mFirebaseRemoteConfiglivevideo, remoteConfigSettings);
        // Tasks.call runs applySettings on the executor held in OooO0O0 and returns without
        // waiting, so nothing here orders it against the fetch started next.
        Tasks.call(mFirebaseRemoteConfiglivevideo.OooO0O0, applySettings);

        // An Activity-scoped listener runs on the main thread and is removed by Play services when
        // that Activity stops, so if the Activity stops before completion, nothing below runs for
        // this call.
        mFirebaseRemoteConfiglivevideo.OooO00o().addOnCompleteListener(contextlivevideo, task -> {
            if (task.isSuccessful()) {
                // The Boolean result only decides which of the two updated/not-updated events is
                // logged.
                boolean updated = task.getResult();
                MainApplication.analytics.OooO00o(new Bundle(), "remort_data_successlivemeet");
                isloaded_adsidlivevideo = true;

                // The count is read before stoptime; a fetch completing when secondslivevideo is 4
                // logs "remort_data_successtimelivemeet4".
                MainApplication.analytics.OooO00o(new Bundle(), "remort_data_successtimelivemeet" +secondslivevideo );
                if (updated) {
                    MainApplication.analytics.OooO00o(new Bundle(), "remort_data_updated_truelivemeet");
                } else {
                    MainApplication.analytics.OooO00o(new Bundle(), "remort_data_updated_falselivemeet");
                }

                // Every key is read first; the block below copies a value only when it is
                // non-empty, so an empty remote value keeps whatever the holder field already had.
                String googleAppOpenData = mFirebaseRemoteConfiglivevideo.OooO0Oo("google_appopen");
                String show_more_app_nativedata_alllivevideo = mFirebaseRemoteConfiglivevideo.OooO0Oo("show_more_app_native");
                String appOpenAdUnitdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("google_splash_openads");
                String interstitialAdUnitdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("google_interstitial");
                String nativeAdUnitdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("google_native_banner_help");
                String nativeAdUnitFourdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("google_native_banner_main");
                String nativeAdUnitFiveAltdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("google_native_banner_create");
                String nativeAdUnitFivedata = mFirebaseRemoteConfiglivevideo.OooO0Oo("google_native_banner_join");
                String show_limitdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("ginter_max_inter_ads_show");
                String show_intervaldata = mFirebaseRemoteConfiglivevideo.OooO0Oo("ginter_gapbetweentwointer");
                String time_outdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("ginter_CountDownTimer");
                String ad_showingdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("firsttime");
                String onlineSplashAppOpenData = mFirebaseRemoteConfiglivevideo.OooO0Oo("online_splash_appopen");
                String mainInterShowData = mFirebaseRemoteConfiglivevideo.OooO0Oo("is_Main_Inter_Show");
                String splashAppOpenShowData = mFirebaseRemoteConfiglivevideo.OooO0Oo("Splash_appopn_show");
                String show_closetimerdata = mFirebaseRemoteConfiglivevideo.OooO0Oo("splash_CloseTimer");
                String show_updatedata = mFirebaseRemoteConfiglivevideo.OooO0Oo("updatenow");
                String playstoredata = mFirebaseRemoteConfiglivevideo.OooO0Oo("playstore_link");
                String maxAdContentRatingData = mFirebaseRemoteConfiglivevideo.OooO0Oo("max_ad_content_rating");
                String moreAppLanguageAdData = mFirebaseRemoteConfiglivevideo.OooO0Oo("more_app_language_ad");
                String moreAppBannerMainData = mFirebaseRemoteConfiglivevideo.OooO0Oo("show_more_app_native_banner_main");
                String moreAppBannerCreateData = mFirebaseRemoteConfiglivevideo.OooO0Oo("show_more_app_native_banner_create");
                String moreAppBannerHelpData = mFirebaseRemoteConfiglivevideo.OooO0Oo("show_more_app_native_banner_Help");
                String moreAppBannerJoinData = mFirebaseRemoteConfiglivevideo.OooO0Oo("show_more_app_native_banner_Join");
                String onlyMoreAppNativeData = mFirebaseRemoteConfiglivevideo.OooO0Oo("only_show_more_app_native");
                String onlyMoreAppBannerMainData = mFirebaseRemoteConfiglivevideo.OooO0Oo("only_show_more_app_native_banner_main");
                String onlyMoreAppBannerCreateData = mFirebaseRemoteConfiglivevideo.OooO0Oo("only_show_more_app_native_banner_create");
                String onlyMoreAppBannerHelpData = mFirebaseRemoteConfiglivevideo.OooO0Oo("only_show_more_app_native_banner_Help");
                String onlyMoreAppBannerJoinData = mFirebaseRemoteConfiglivevideo.OooO0Oo("only_show_more_app_native_banner_Join");
                String more_app_urldata = mFirebaseRemoteConfiglivevideo.OooO0Oo("more_app_url");
                String more_app_ac_namedata = mFirebaseRemoteConfiglivevideo.OooO0Oo("more_app_ac_name");
                String small_native_google_show_mainData = mFirebaseRemoteConfiglivevideo.OooO0Oo("small_native_google_show_main");
                String small_native_google_show_Joindata = mFirebaseRemoteConfiglivevideo.OooO0Oo("small_native_google_show_Join");
                String smallNativeHelpData = mFirebaseRemoteConfiglivevideo.OooO0Oo("small_native_google_show_Help");
                String smallNativeCreateData = mFirebaseRemoteConfiglivevideo.OooO0Oo("small_native_google_show_create");
                String exitDialogAdShowData = mFirebaseRemoteConfiglivevideo.OooO0Oo("Exit_dialog_ad_show");
                String exitNativeAdIdData = mFirebaseRemoteConfiglivevideo.OooO0Oo("exit_native_ad_id");
                String languageBigNativeShowData = mFirebaseRemoteConfiglivevideo.OooO0Oo("language_native_bignative_show");
                String languageNativeAdShowData = mFirebaseRemoteConfiglivevideo.OooO0Oo("language_native_adshow");
                String onlyMoreLanguageData = mFirebaseRemoteConfiglivevideo.OooO0Oo("only_show_more_languaged");
                String languageNativeBannerData = mFirebaseRemoteConfiglivevideo.OooO0Oo("language_native_banner");
                String languahenativenudata = mFirebaseRemoteConfiglivevideo.OooO0Oo("language_native_bignative");
                String share_cord_Act_google_banner = mFirebaseRemoteConfiglivevideo.OooO0Oo("share_cord_Act_google_banner");
                String share_cord_Act_google_bannershowlivevideo = mFirebaseRemoteConfiglivevideo.OooO0Oo("share_cord_Act_google_banner_show");
                String Rewarded_videoVideo = mFirebaseRemoteConfiglivevideo.OooO0Oo("Rewarded_video");
                // matches("") is a regex test that is true only for the empty string, so any other
                // value, including whitespace, is copied.
                if (!show_more_app_nativedata_alllivevideo.matches("")) {
                    ActivityHolder.showMoreAppNative = show_more_app_nativedata_alllivevideo;
                }
                googleAppOpenData.matches("");
                if (!appOpenAdUnitdata.matches("")) {
                    ActivityHolder.appOpenAdUnit = appOpenAdUnitdata;
                }
                if (!interstitialAdUnitdata.matches("")) {
                    ActivityHolder.interstitialAdUnit = interstitialAdUnitdata;
                }
                if (!nativeAdUnitdata.matches("")) {
                    ActivityHolder.nativeAdUnit = nativeAdUnitdata;
                }
                if (!nativeAdUnitFourdata.matches("")) {
                    ActivityHolder.nativeAdUnitFour = nativeAdUnitFourdata;
                }
                if (!nativeAdUnitFiveAltdata.matches("")) {
                    ActivityHolder.nativeAdUnitFiveAlt = nativeAdUnitFiveAltdata;
                }
                if (!nativeAdUnitFivedata.matches("")) {
                    ActivityHolder.nativeAdUnitFive = nativeAdUnitFivedata;
                }
                // parseInt throws NumberFormatException for text such as "3s"; nothing in this
                // listener catches it, so such a value ends the listener before the assignments
                // and steps that follow.
                if (!show_limitdata.matches("")) {
                    CallModeHolder.showLimit = Integer.parseInt(show_limitdata);
                }
                if (!show_intervaldata.matches("")) {
                    CallModeHolder.showInterval = Integer.parseInt(show_intervaldata);
                }
                if (!time_outdata.matches("")) {
                    CallModeHolder.timeoutMs = Integer.parseInt(time_outdata);
                }
                // parseBoolean never throws: only "true", in any letter case, gives true, so "yes"
                // or "1" set adShowing to false.
                if (!ad_showingdata.matches("")) {
                    CallModeHolder.adShowing = Boolean.parseBoolean(ad_showingdata);
                }
                if (!onlineSplashAppOpenData.matches("")) {
                    ActivityHolder.onlineSplashAppOpen = onlineSplashAppOpenData;
                }
                if (!mainInterShowData.matches("")) {
                    ActivityHolder.isMainInterShow = mainInterShowData;
                }
                if (!splashAppOpenShowData.matches("")) {
                    ActivityHolder.splashAppOpenShow = splashAppOpenShowData;
                }
                if (!show_closetimerdata.matches("")) {
                    ActivityHolder.splashCloseTimer = show_closetimerdata;
                }
                if (!show_updatedata.matches("")) {
                    ActivityHolder.updateNow = show_updatedata;
                }
                if (!playstoredata.matches("")) {
                    ActivityHolder.playStoreLink = playstoredata;
                }
                if (!maxAdContentRatingData.matches("")) {
                    ActivityHolder.maxAdContentRating = maxAdContentRatingData;
                }
                if (!moreAppLanguageAdData.matches("")) {
                    ActivityHolder.moreAppLanguageAd = moreAppLanguageAdData;
                }
                if (!moreAppBannerMainData.matches("")) {
                    ActivityHolder.showMoreAppNativeBannerMain = moreAppBannerMainData;
                }
                if (!moreAppBannerCreateData.matches("")) {
                    ActivityHolder.showMoreAppNativeBannerCreate = moreAppBannerCreateData;
                }
                if (!moreAppBannerHelpData.matches("")) {
                    ActivityHolder.showMoreAppNativeBannerHelp = moreAppBannerHelpData;
                }
                if (!moreAppBannerJoinData.matches("")) {
                    ActivityHolder.showMoreAppNativeBannerJoin = moreAppBannerJoinData;
                }
                if (!onlyMoreAppNativeData.matches("")) {
                    ActivityHolder.onlyShowMoreAppNative = onlyMoreAppNativeData;
                }
                if (!onlyMoreAppBannerMainData.matches("")) {
                    ActivityHolder.onlyShowMoreAppNativeBannerMain = onlyMoreAppBannerMainData;
                }
                if (!onlyMoreAppBannerCreateData.matches("")) {
                    ActivityHolder.onlyShowMoreAppNativeBannerCreate = onlyMoreAppBannerCreateData;
                }
                if (!onlyMoreAppBannerHelpData.matches("")) {
                    ActivityHolder.onlyShowMoreAppNativeBannerHelp = onlyMoreAppBannerHelpData;
                }
                if (!onlyMoreAppBannerJoinData.matches("")) {
                    ActivityHolder.onlyShowMoreAppNativeBannerJoin = onlyMoreAppBannerJoinData;
                }
                if (!more_app_urldata.matches("")) {
                    ActivityHolder.moreAppUrl = more_app_urldata;
                }
                if (!more_app_ac_namedata.matches("")) {
                    ActivityHolder.moreAppAccountName = more_app_ac_namedata;
                }
                if (!small_native_google_show_mainData.matches("")) {
                    ActivityHolder.smallNativeGoogleShowMain = small_native_google_show_mainData;
                }
                if (!small_native_google_show_Joindata.matches("")) {
                    ActivityHolder.smallNativeGoogleShowJoin = small_native_google_show_Joindata;
                }
                if (!smallNativeHelpData.matches("")) {
                    ActivityHolder.smallNativeGoogleShowHelp = smallNativeHelpData;
                }
                if (!smallNativeCreateData.matches("")) {
                    ActivityHolder.smallNativeGoogleShowCreate = smallNativeCreateData;
                }
                if (!exitDialogAdShowData.matches("")) {
                    ActivityHolder.exitDialogAdShow = exitDialogAdShowData;
                }
                if (!exitNativeAdIdData.matches("")) {
                    ActivityHolder.exitNativeAdId = exitNativeAdIdData;
                }
                if (!languageBigNativeShowData.matches("")) {
                    ActivityHolder.languageNativeBigNativeShow = languageBigNativeShowData;
                }
                if (!languageNativeAdShowData.matches("")) {
                    ActivityHolder.languageNativeAdShow = languageNativeAdShowData;
                }
                if (!onlyMoreLanguageData.matches("")) {
                    ActivityHolder.onlyShowMoreLanguage = onlyMoreLanguageData;
                }
                if (!languageNativeBannerData.matches("")) {
                    ActivityHolder.languageNativeBanner = languageNativeBannerData;
                }
                if (!languahenativenudata.matches("")) {
                    ActivityHolder.nativeAdUnitOneAlt = languahenativenudata;
                }

                if (!share_cord_Act_google_banner.matches("")) {
                    ActivityHolder.bannerAdUnit = share_cord_Act_google_banner;
                }

                if (!share_cord_Act_google_bannershowlivevideo.matches("")) {
                    ActivityHolder.shareCordBannerShow = share_cord_Act_google_bannershowlivevideo;
                }

                if (!Rewarded_videoVideo.matches("")) {
                    ActivityHolder.rewardedAdUnit = Rewarded_videoVideo;
                }
                // stoptime must come before Load_moredata. Load_moredata starts a timer that
                // overwrites adsrunnablelivevideo, and stopping after that would remove the new
                // timer and leave this one reposting.
                stoptime();
                // Load_moredata builds its request from moreAppUrl and moreAppAccountName, so it
                // has to follow the copy block that may set them.
                Load_moredata();

                // The saved "firsttime_load" flag is written only when it reads false, so after
                // the first success it stays true.
                boolean firsttime = ActivityHolder.instance.getSavedBoolean(contextlivevideo, "firsttime_load");
                if (!firsttime) {
                    ActivityHolder.instance.setSavedBoolean(contextlivevideo, "firsttime_load", true);
                }

                // equals is case-sensitive, so only exactly "yes" sets updateRequired. The dialog
                // then opens only if the Activity is not finishing, skipUpdateDialog is false and
                // SplashActivity.navigated is false.
                if (show_updatedata.equals("yes")) {
                    SplashOpenAdsliveVideo.updateRequired = true;
                    if (!contextlivevideo.isFinishing() && !ActivityHolder.skipUpdateDialog && !SplashActivity.navigated) {
                        openAppUpdateDialog();
                    }
                }

                // matches("yes") is true only for exactly "yes"; the static ad and loading flag
                // are reset, dropping any earlier ad object, before a new SplashOpenAdsliveVideo
                // is built with the application and the current Activity.
                if (onlineSplashAppOpenData.matches("yes")) {
                    SplashOpenAdsliveVideo.appOpenAd = null;
                    Objects.toString(contextlivevideo);
                    SplashOpenAdsliveVideo.isLoading = false;

                    new SplashOpenAdsliveVideo(MainApplication.instance, contextlivevideo);
                }

                // Runs whether or not the update dialog opened; only skipMainAdLoad prevents this
                // load.
                if (!ActivityHolder.skipMainAdLoad) {
                    CallModeHolder.loadAd(contextlivevideo, "main");
                }
            } else {
                // On failure the timer is stopped and two events are logged. Holder fields keep
                // their earlier values and Load_moredata is not called, so the more-apps list is
                // not requested.
                stoptime();
                MainApplication.analytics.OooO00o(new Bundle(), "remort_data_failed");

                MainApplication.analytics.OooO00o(new Bundle(), "remort_data_failedtime" +secondslivevideo );
            }
        });
    }

    /**
     * Starts the more-apps timer, builds the Retrofit interface from moreAppUrl and enqueues a
     * request for moreAppAccountName; the callback runs later and fills moreapp_listlivevideo.
     */
    private static void Load_moredata() {
        starttime_allapp();
        boolean splash = SplashActivity.paused;
        MainApplication.analytics.OooO00o(new Bundle(), "allapp_req");
        try {
            // Because more_interfacelivevideo is static, a failed build keeps the interface from
            // an earlier successful call, so the null check below only stops the first build that
            // fails.
            more_interfacelivevideo = APIClient.getClient(ActivityHolder.moreAppUrl).create(APIInterface.class);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Without an interface the timer is stopped and the existing list is left untouched.
        if (more_interfacelivevideo == null) {
            stoptime_moreapp();
            return;
        }
        moreapp_listlivevideo = new ArrayList<>();
        // enqueue is asynchronous; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread.
        Call<all_app> call = more_interfacelivevideo.getmore_list(ActivityHolder.moreAppAccountName);
        call.enqueue(new Callback<all_app>() {
            @Override
            public void onResponse(@NonNull Call<all_app> call, @NonNull Response<all_app> response) {
                MainApplication.analytics.OooO00o(new Bundle(), "allapp_success");
                MainApplication.analytics.OooO00o(new Bundle(), "allapp_data_successtime" +seconds_moreadslivevideo);
                stoptime_moreapp();
                // Entries are added only for HTTP 200 with a non-null body and a non-empty data
                // list. Any other code, such as 404, still logs allapp_success but leaves the list
                // empty.
                if (response.code() == 200) {
                    all_app moreapp_data = response.body();
                    if (moreapp_data != null) {
                        List<Allapp_data> moreapp_datalist = moreapp_data.getData();
                        if (moreapp_datalist != null && !moreapp_datalist.isEmpty()) {
                            moreapp_listlivevideo.addAll(moreapp_datalist);
                            for (int x = 0; x < moreapp_listlivevideo.size(); x++)
                            ;
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<all_app> call, @NonNull Throwable t) {
                MainApplication.analytics.OooO00o(new Bundle(), "Load_allapp_onFailure");

                MainApplication.analytics.OooO00o(new Bundle(), "allapp_data_onFailurtime" +seconds_moreadslivevideo);
                // A transport failure ends the request: the call is cancelled, then the more-apps
                // timer is stopped.
                call.cancel();
                stoptime_moreapp();
            }
        });
    }

    /**
     * Opens playStoreLink with ACTION_VIEW. If that start throws, the same link is passed to a
     * browser selector intent; that second start is outside the try, so its failure propagates to
     * the caller.
     */
    public static void gotoPlayStorelivevideo() {
        try {
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(ActivityHolder.playStoreLink));
            contextlivevideo.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
            final String appPackageName;
            appPackageName = ActivityHolder.playStoreLink;
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(appPackageName));
            contextlivevideo.startActivity(intent);
        }
    }

    /**
     * The saved locale is applied before the layout is set, so the views inflated below are
     * created after it. The dialog is not cancelable, so only the update button dismisses it.
     */
    public static void openAppUpdateDialog() {
        ActivityHelper.applySavedLocale(contextlivevideo);

        if (updateAppDialoglivevideo == null) {
            updateAppDialoglivevideo = new Dialog(contextlivevideo);
        }
        updateAppDialoglivevideo.setContentView(R.layout.dialog_common);
        updateAppDialoglivevideo.getWindow().setGravity(Gravity.CENTER);
        updateAppDialoglivevideo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FragmentVisibilityUtils.setWindowBackgroundColor(0, updateAppDialoglivevideo.getWindow());
        updateAppDialoglivevideo.setCancelable(false);
        // A second call while the dialog is open re-sets its content but does not show it again;
        // the click listener is bound again each time because setContentView creates new views.
        if (!updateAppDialoglivevideo.isShowing())
            updateAppDialoglivevideo.show();
        (updateAppDialoglivevideo.findViewById(R.id.btnUpdateApp)).setOnClickListener(v -> {
            updateAppDialoglivevideo.dismiss();
            gotoPlayStorelivevideo();
        });
    }

    /**
     * Resets the count and sets runninglivevideo again after stoptime cleared it. post runs the
     * first tick at once, and each tick reposts itself 1000 ms later.
     */
    public static void starttime_allapp() {
        seconds_moreadslivevideo = 0;
        runninglivevideo = true;
        adsrunnablelivevideo = new Runnable() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void run() {
                int pnumber = seconds_moreadslivevideo % 60;
                String.format(Locale.getDefault(), "%02d", pnumber);
                // The first tick moves the count from 0 to 1, so the tick that finds 120 is the
                // 121st, about two minutes in; it logs, stops and does not repost.
                if (seconds_moreadslivevideo == 120) {
                    boolean splash = SplashActivity.paused;
                    MainApplication.analytics.OooO00o(new Bundle(), "allapp_DATA_120_TIMEOUT" + +secondslivevideo );
                    stoptime_moreapp();
                    return;
                }
                // While runninglivevideo is false, the runnable keeps reposting without counting,
                // so it never reaches 120 unless it is removed or the flag is set again.
                if (runninglivevideo) {
                    seconds_moreadslivevideo++;
                }

                adshandlerlivevideo.postDelayed(this, 1000);
            }
        };
        adshandlerlivevideo.post(adsrunnablelivevideo);
    }

    /**
     * Leaves runninglivevideo unchanged; RemoteConfigManagerlivevideo sets it just before calling
     * this.
     */
    public static void starttimelivevideo() {
        secondslivevideo = 0;
        adsrunnablelivevideo = new Runnable() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void run() {
                int pnumber = secondslivevideo % 60;
                String.format(Locale.getDefault(), "%02d", pnumber);

                // Stops after about two minutes, the same way as the more-apps timer, logging
                // "Remort_120_TIMEOUT120".
                if (secondslivevideo == 120) {
                    boolean splash = SplashActivity.paused;
                    MainApplication.analytics.OooO00o(new Bundle(), "Remort_120_TIMEOUT" +secondslivevideo );
                    stoptime();
                    return;
                }
                if (runninglivevideo) {
                    secondslivevideo++;
                }
                adshandlerlivevideo.postDelayed(this, 1000);
            }
        };
        adshandlerlivevideo.post(adsrunnablelivevideo);
    }

    /**
     * Clears runninglivevideo and removes pending posts of whichever runnable adsrunnablelivevideo
     * holds now; if no timer was ever started, it does nothing.
     */
    public static void stoptime() {
        if (adshandlerlivevideo != null) {
            if (adsrunnablelivevideo != null) {
                runninglivevideo = false;
                adshandlerlivevideo.removeCallbacks(adsrunnablelivevideo);
            }
        }
    }

    /**
     * Same steps as stoptime, called from the more-apps path; it acts on the runnable last stored
     * by either start method.
     */
    public static void stoptime_moreapp() {
        if (adshandlerlivevideo != null) {
            if (adsrunnablelivevideo != null) {
                runninglivevideo = false;
                adshandlerlivevideo.removeCallbacks(adsrunnablelivevideo);
            }
        }
    }
}
