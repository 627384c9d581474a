/*
 * Splash screen that restores the saved purchase state and language, starts ad and remote-config
 * loading for users who have not purchased, and then waits before running nextRunnable. onCreate
 * builds the no-network dialog and either starts the timer when online or shows the dialog when
 * offline. It also asks the system for an internet network through networkCallback. onPause
 * cancels the pending runnable and sets the static paused flag, and onResume uses that flag to
 * repost the runnable, restart the splash or show the dialog again. openNextScreen picks the next
 * screen and uses the static navigated flag so it starts a screen only once per splash.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.airbnb.lottie.LottieAnimationView;
import com.telsaren.livevideochatcall.ActionRunnable;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.AppPrefs;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.ClickListener3;
import com.telsaren.livevideochatcall.DialogDismissListener2;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.AdViewHelper;
import com.telsaren.livevideochatcall.NetworkCallbackHandler;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.ads.SplashOpenAdsliveVideo;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.Locale;

public class SplashActivity extends BaseActivity {
    /**
     * Set in onPause and cleared in onResume. onResume does nothing when it is false, so the first
     * resume right after onCreate starts nothing twice.
     */
    public static boolean paused;
    /** Debug-logging switch read by the ad code; off. */
    public static boolean isDebug;
    /** Read by the cross-promotion ad views; nothing switches it on. */
    public static boolean cloneAdsEnabled;
    /**
     * Guard for openNextScreen. It is reset to false in each onCreate, so each new splash can
     * navigate once.
     */
    public static boolean navigated;
    /**
     * The saved "Language" from the "Myapp" preferences, else the device language if supported,
     * else "en".
     */
    public static String selectedLanguage;
    /**
     * Static, so it outlives this instance. onDestroy clears it only if it still points at this
     * activity's view.
     */
    public static LottieAnimationView lottieView;
    /**
     * Set true by showNetworkDialog even when an ad is showing and the dialog is not actually
     * displayed.
     */
    public static boolean isNetworkDialogShowing;
    public static boolean isCreated;
    /**
     * Kept so onPause can remove it from handler and onResume can post the same runnable again.
     */
    public Runnable nextRunnable;
    public Handler handler;
    public Dialog networkDialog;
    public boolean dialogDismissed;
    /**
     * Milliseconds before nextRunnable runs. onCreate lowers it to 3000 for purchased users.
     */
    public int splashDelay = 10000;
    public int pendingRequestCode = -1;
    public ActivityResultLauncher<Intent> settingsLauncher = null;
    /**
     * Registered with requestNetwork in onCreate and unregistered in onDestroy.
     */
    public final NetworkCallbackHandler networkCallback = new NetworkCallbackHandler(this, 1);

    static {
        String.valueOf(R.string.app_name);
        isCreated = false;
    }

    /**
     * Any exception while looking up the network counts as offline. Otherwise it returns true only
     * when an active network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        } catch (Exception e2) {
            e2.printStackTrace();
            activeNetworkInfo = null;
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // Opens the next screen once: language selection, help, main screen or purchase screen.
    public static void openNextScreen(SplashActivity activity) {
        // Set before the navigated check, so it is set on every call. While it is true,
        // showNetworkDialog does not display the dialog.
        SplashOpenAdsliveVideo.isAdShowing = true;
        if (!navigated) {
            navigated = true;
            // FIRST_APP defaults to true, so a fresh install with no saved preferences always goes
            // to the language screen first.
            if (((SharedPreferences) AppPrefs.instance.preferences).getBoolean("FIRST_APP", true)) {
                activity.startActivity(new Intent(activity, TalkLangActivity.class).putExtra("isfromsplash", true));
            } else if (!ActivityHolder.instance.getSavedBoolean(activity, "hlep_at")) {
                activity.startActivity(new Intent(activity, HelpActivity.class));
            } else if (MainApplication.isPurchased) {
                activity.startActivity(new Intent(activity, LiveTalkMainAct.class));
            } else {
                Intent intent = new Intent(activity, Purchase_activity_ltalk.class);
                intent.putExtra("isfromsetting", true);
                intent.putExtra("isfromsetting22", false);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Acts only when the dialog exists and is visible. In that case it clears the static flag and
     * records the dismissal in dialogDismissed.
     */
    public final void dismissNetworkDialog() {
        Dialog dialog = networkDialog;
        if (dialog != null && dialog.isShowing()) {
            isNetworkDialogShowing = false;
            networkDialog.dismiss();
            dialogDismissed = true;
        }
    }

    /**
     * Purchased users skip all ad and remote-config work and only get the timer. The open-ad
     * loader is created at most once per process, because openAdInitialized is static. Each call
     * replaces handler and nextRunnable, so onPause always cancels the latest post.
     */
    public final void startSplash(int delay) {
        if (!MainApplication.isPurchased) {
            if (!ActivityHolder.openAdInitialized) {
                ActivityHolder.openAdInitialized = true;
                MainApplication application = MainApplication.instance;
                new SplashOpenAdsliveVideo(application, this);
            }
            // Flags count as on only when exactly "yes"; any other value, including empty, counts
            // as off. The preload is skipped once "check_languagee" is saved.
            // The same remote-config switches and ad units the language screen uses: its native ad
            // on, not replaced by the more-apps card; big native unit or banner unit.
            if (!ActivityHolder.instance.getSavedBoolean(this, "check_languagee") && ActivityHolder.languageNativeAdShow.equals("yes")
                    && !ActivityHolder.moreAppLanguageAd.equals("yes")) {
                if (ActivityHolder.languageNativeBigNativeShow.equals("yes")) {
                    AdViewHelper.loadNativeAd(this, ActivityHolder.nativeAdUnitOneAlt);
                } else {
                    AdViewHelper.loadNativeAd(this, ActivityHolder.languageNativeBanner);
                }
            }
            if (isNetworkAvailable(this)) {
                RemoteConfigManagerLive_Video.RemoteConfigManagerlivevideo(this);
            }
        }
        // A fresh update dialog is made on every start, so onPause has a dialog object to check
        // and dismiss.
        RemoteConfigManagerLive_Video.updateAppDialoglivevideo = new Dialog(this);
        (handler = new Handler()).postDelayed(nextRunnable = new ActionRunnable(this, 21), delay);
    }

    public final void showNetworkDialog() {
        // Showing a dialog on a finishing or destroyed activity fails, so both states are checked
        // first.
        if (!isFinishing() && !isDestroyed()) {
            Dialog dialog = networkDialog;
            if (dialog != null && !dialog.isShowing()) {
                isNetworkDialogShowing = true;
                if (!SplashOpenAdsliveVideo.isAdShowing) {
                    networkDialog.show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super runs first, then the loaded app-open ad is dropped so it cannot be shown after
        // leaving the splash.
        super.onBackPressed();
        SplashOpenAdsliveVideo.appOpenAd = null;
        Bundle bundle = new Bundle();
        MainApplication mainApplication = MainApplication.instance;
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "SplashActivity_onBack");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah);
        isCreated = true;
        getWindow().setBackgroundDrawableResource(R.drawable.splash_bg);
        lottieView = findViewById(R.id.talk_lottie);
        // Only returning users, those with FIRST_APP already false, get IS_FIRST_MAIN_NATIVE
        // written as false. commit writes it synchronously.
        if (!((SharedPreferences) AppPrefs.instance.preferences).getBoolean("FIRST_APP", true)) {
            AppPrefs appPrefs = MainApplication.appPrefs;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) appPrefs.editor;
            editor.putBoolean("IS_FIRST_MAIN_NATIVE", false);
            editor.commit();
        }
        LiveTalkMainAct.mainAdShown = false;
        ActivityHolder activityHolder = ActivityHolder.instance;
        // Loaded before the delay and startSplash, because both branch on the purchase flag.
        MainApplication.isPurchased = activityHolder.getSavedBoolean(this, "IS_PURCHASE_Meet");
        selectedLanguage = getSharedPreferences("Myapp", 0).getString("Language", null);
        // Example: no saved language and a device language of "fr" gives "fr" if
        // isLanguageSupported accepts it, else "en".
        if (selectedLanguage == null) {
            String language = Locale.getDefault().getLanguage();
            if (ActivityHelper.isLanguageSupported(this, language)) {
                selectedLanguage = language;
            } else {
                selectedLanguage = "en";
            }
        }
        if (MainApplication.isPurchased) {
            this.splashDelay = 3000;
        }
        ActivityHelper.setLocale(this, selectedLanguage);
        // Static flags survive activity recreation within the process, so the state left by an
        // earlier splash is reset here.
        SplashOpenAdsliveVideo.isAdShowing = false;
        isNetworkDialogShowing = false;
        paused = false;
        RemoteConfigManagerLive_Video.isloaded_adsidlivevideo = false;
        navigated = false;
        ActivityHolder.interstitialShown = false;
        // The dialog is built before the network check, because showNetworkDialog does nothing
        // while networkDialog is null.
        View inflate = LayoutInflater.from(this).inflate(R.layout.livetalk_interdailog, (ViewGroup) null, false);
        Dialog dialog = new Dialog(this, R.style.BottomSheetDialogTheme);
        dialog.setContentView(inflate);
        this.networkDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.wifi_livetalk);
        final LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.data_livetalk);
        linearLayout.setOnClickListener(new ClickListener3(this, 0));
        linearLayout2.setOnClickListener(new ClickListener3(this, 1));
        this.networkDialog.setOnDismissListener(new DialogDismissListener2(this, 1));
        // When offline, the timer is not started here. It starts later from onResume once the
        // network is back.
        if (isNetworkAvailable(this)) {
            startSplash(this.splashDelay);
        } else {
            showNetworkDialog();
        }
        try {
            // Capability 12 is NET_CAPABILITY_INTERNET, and transports 1 and 0 are Wi-Fi and
            // cellular. If the request throws, the app opens the system write-settings screen for
            // this package through a launcher registered here in onCreate.
            NetworkRequest build = new NetworkRequest.Builder().addCapability(12).addTransportType(1).addTransportType(0).build();
            ((ConnectivityManager) getSystemService("connectivity")).requestNetwork(build, this.networkCallback);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityHolder(this, 28));
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                pendingRequestCode = 100;
                ActivityResultLauncher<Intent> intentLauncher = settingsLauncher;
                if (intentLauncher != null) {
                    intentLauncher.launch(intent);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // A launcher start on top of an existing task finishes this copy, so the running task is
        // shown instead of a second splash.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")) {
            String action = getIntent().getAction();
            if (action != null && action.equals("android.intent.action.MAIN")) {
                finish();
                return;
            }
        }
        Bundle bundle2 = new Bundle();
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "SplashActivity_onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SplashOpenAdsliveVideo.appOpenAd = null;
        // Compared by reference so a newer splash's view, already stored in the static field, is
        // not cleared.
        if (lottieView != null && lottieView == findViewById(R.id.talk_lottie)) {
            lottieView = null;
        }
        // unregisterNetworkCallback throws if the callback was never registered, for example when
        // requestNetwork failed in onCreate.
        try {
            ((ConnectivityManager) getSystemService("connectivity")).unregisterNetworkCallback(this.networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both dialogs are dismissed and the pending runnable removed, so nothing is shown or
        // navigated while the activity is in the background.
        if (RemoteConfigManagerLive_Video.updateAppDialoglivevideo != null && RemoteConfigManagerLive_Video.updateAppDialoglivevideo.isShowing()) {
            RemoteConfigManagerLive_Video.updateAppDialoglivevideo.dismiss();
        }
        dismissNetworkDialog();
        paused = true;
        Handler handler = this.handler;
        if (handler != null) {
            Runnable runnable = this.nextRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            // Once remote-config ad ids are loaded and a runnable exists, it is reposted with a
            // fixed 3000 ms delay instead of splashDelay. If no runnable exists, the full splash
            // starts again.
            if (RemoteConfigManagerLive_Video.isloaded_adsidlivevideo) {
                if (this.handler != null && this.nextRunnable != null) {
                    this.handler.postDelayed(this.nextRunnable, 3000L);
                    return;
                }
                startSplash(this.splashDelay);
            } else if (isNetworkAvailable(this)) {
                dismissNetworkDialog();
                startSplash(this.splashDelay);
            } else {
                // The flag is reset before reshowing the dialog, so a later dismissal is recorded
                // again.
                dialogDismissed = false;
                showNetworkDialog();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 retries the same internet request. On another failure it opens the
        // write-settings screen again.
        if (requestCode == 100) {
            try {
                NetworkRequest build = new NetworkRequest.Builder().addCapability(12).addTransportType(1).addTransportType(0).build();
                ((ConnectivityManager) getSystemService("connectivity")).requestNetwork(build, this.networkCallback);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    pendingRequestCode = 100;
                    ActivityResultLauncher<Intent> intentLauncher = settingsLauncher;
                    if (intentLauncher != null) {
                        intentLauncher.launch(intent);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
