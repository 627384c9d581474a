/*
 * Runs the home screen and publishes static state that other screens read: premium flag, meeting
 * preferences, the current instance and the preloaded rewarded ad. onCreate wires each button to a
 * MainClickListener action code, picks the bottom ad content from remote switches, then starts
 * three asynchronous jobs: the consent update, an update check and a one-time review request. A
 * start tap goes through onStartClicked into continueStart, which shows the camera dialog, then
 * the microphone dialog, and is re-entered from onRequestPermissionsResult until both are granted.
 * Back presses choose between the plain exit prompt and the rating exit dialog by purchase state.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentRequestParameters;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.AdInitTask;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.CallModeHolder;
import com.telsaren.livevideochatcall.ConsentInfoHolder;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.ExitPromptDialog;
import com.telsaren.livevideochatcall.FragmentVisibilityUtils;
import com.telsaren.livevideochatcall.LiveTalkMainListener;
import com.telsaren.livevideochatcall.MainClickListener;
import com.telsaren.livevideochatcall.MoreAppClickListener3;
import com.telsaren.livevideochatcall.NullChecks;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.TaskCallbackDispatcher;
import com.telsaren.livevideochatcall.UpdateResultHandler;
import com.telsaren.livevideochatcall.UpdateSuccessListener;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.util.MainApplication;

/**
 * Home screen: settings, create, join and premium buttons (MainClickListener 0 to 3), the bottom
 * native ad or more-apps card, the exit dialog with five rating stars, the camera and microphone
 * prompts before a call, in-app update and review, and ad consent followed by the rewarded-ad load
 * that the join screen's ad gate uses.
 */
public final class LiveTalkMainAct extends BaseActivity {
    public static int rateCount;
    public static SharedPreferences prefs;
    public static boolean isCreatingMeeting;
    /**
     * Static, so it outlives this activity: it is set once the review flow has been requested, and
     * later onCreate calls skip the request for the life of the process.
     */
    public static boolean interstitialShown;
    public static boolean mainAdShown;
    public static boolean isAppActive;
    public static boolean exitInProgress;
    public static boolean isPremium;
    /**
     * Assigned in every onCreate, so it holds the most recently created home screen.
     */
    public static Activity instance;
    /**
     * Set by loadRewardedAd's callback: the loaded ad on success, null after a failed load, so
     * null means no ad is ready.
     */
    public static RewardedAd rewardedAd;
    /**
     * Lets callers set exitInProgress through an instance instead of the static field.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set before a join tap; onStartClicked copies it into openJoin and clears it, so the next tap
     * defaults to create.
     */
    public boolean alternateStart;
    /** Where the last start tap leads once the permissions are granted: the join screen or the create screen. */
    public boolean openJoin;
    /**
     * Replaced by each showExitDialog call; only the latest dialog is kept.
     */
    public Dialog exitDialog;
    public ExitPromptDialog exitPromptDialog;
    /**
     * The five stars of the current exit dialog, rebound every time showExitDialog inflates a new
     * layout.
     */
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    /**
     * Starts at four stars when the activity is created.
     */
    public int starRating = 4;
    public boolean isExiting;
    public Dialog micPermissionDialog;
    public Dialog cameraPermissionDialog;
    /**
     * Only the camera and microphone codes are acted on in onRequestPermissionsResult.
     */
    public final int cameraRequestCode = 101;
    public final int micRequestCode = 102;
    public final int otherRequestCode = 103;
    public AppUpdateManager appUpdateManager;
    public ConsentInfoHolder consentManager;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public FrameLayout bottomAdFrame;
    public TextView spaceText;
    public RelativeLayout adLayout;
    /**
     * Full display height in pixels, read once at creation.
     */
    public int screenHeight;
    /** The data pair of the tapped push notification (MyFirebaseMessagingServicelivevideo), if any. */
    public String pushKey;
    public String pushValue;

    public static final class Companion {
        /**
         * Writes the static flag directly, so the value is shared by every instance.
         */
        public final void setExitInProgress(boolean z) {
            LiveTalkMainAct.exitInProgress = z;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the locale is applied before the layout is inflated.
        ActivityHelper.applySavedLocale(this);
        setContentView(R.layout.activity_livetalk_main);
        instance = this;
        isAppActive = true;
        // The preview screen's ad gate reads the premium state through isPremium.
        isPremium = MainApplication.isPurchased;
        // Create and Join read the stored meeting keys through this object.
        prefs = getSharedPreferences("MyMeeting", Context.MODE_PRIVATE);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // getStringExtra returns null when the launch intent has no such extra, so both fields are
        // null on a normal start.
        pushKey = getIntent().getStringExtra("key");
        pushValue = getIntent().getStringExtra("value");

        // Each MainClickListener dispatches on its integer code; the same class serves every
        // button and dialog control here.
        findViewById(R.id.iv_setting).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.rl_create).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.rl_join).setOnClickListener(new MainClickListener(this, 2));
        ImageView premiumButton = findViewById(R.id.iv_premium);
        premiumButton.setOnClickListener(new MainClickListener(this, 3));

        adLayout = findViewById(R.id.ad_layout);
        bottomAdFrame = findViewById(R.id.bottom_ad_frame);
        spaceText = findViewById(R.id.tv_space);
        // Purchasers skip the whole ad block: no card, no native ad, no main interstitial.
        if (!MainApplication.isPurchased) {
            premiumButton.setVisibility(View.VISIBLE);
            // As on the join screen: the ad area shows when its switch is "yes", with a more-apps
            // card when that switch is "yes" and the list has entries, else the native ad of unit
            // four (LiveTalkMainListener).
            if (ActivityHolder.smallNativeGoogleShowMain.equals("yes")) {
                adLayout.setVisibility(View.VISIBLE);
                if (ActivityHolder.showMoreAppNativeBannerMain.equals("yes")) {
                    // With the more-apps switch on but a null or empty list, neither a card nor a
                    // native ad is loaded and the ad area stays visible with its layout's default
                    // content.
                    if (RemoteConfigManagerLive_Video.moreapp_listlivevideo != null && RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0) {
                        showMoreAppAd();
                    }
                } else {
                    // The built loader hands the loaded native ad to LiveTalkMainListener.
                    loadNativeAd(new AdLoader.Builder(this, ActivityHolder.nativeAdUnitFour).forNativeAd(new LiveTalkMainListener(this)));
                }
            } else {
                adLayout.setVisibility(View.GONE);
            }
            // The "main" interstitial preloaded after the remote config fetch is shown once per
            // launch; the splash screen clears mainAdShown.
            if (!mainAdShown && ActivityHolder.isMainInterShow.equals("yes")) {
                // Set before showing, so a recreation of this screen in the same launch does not
                // show the interstitial again.
                mainAdShown = true;
                CallModeHolder.showAd(this, "main");
            }
        } else {
            premiumButton.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        }

        // Ad consent first; LiveTalkMainListener.onConsentUpdated initialises the ads afterwards.
        consentManager = new ConsentInfoHolder(this);
        LiveTalkMainListener listener = new LiveTalkMainListener(this);
        // Success goes through TaskCallbackDispatcher case 5 to the listener; the failure lambda
        // is empty, so a failed consent request triggers nothing further from here.
        consentManager.consentInfo.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new TaskCallbackDispatcher(5, this, listener), formError -> {
                });

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Checks for an update at creation through handler mode 0; onResume repeats the check with
        // mode 1.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(0, new UpdateResultHandler(this, 0)));

        // The review flow is requested at most once per process because the guard flag is static.
        if (!interstitialShown) {
            reviewManager = ReviewManagerFactory.create(this);
            Task request = reviewManager.requestReviewFlow();
            // The same listener object that receives the consent result also receives the
            // completed review request.
            request.addOnCompleteListener(listener);
            interstitialShown = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes an update already in progress, or offers the install of a downloaded one.
        if (appUpdateManager != null) {
            // The manager is created in onCreate, which runs before onResume, so the null check
            // only guards against it being unset.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(1, new UpdateResultHandler(this, 1)));
        }
    }

    /**
     * The builder already carries the ad unit and the receiver; this adds the content-rating
     * network extra through the AdMob adapter and starts the load. Used by both the home frame and
     * the exit dialog frame.
     */
    public final void loadNativeAd(AdLoader.Builder builder) {
        AdLoader adLoader = builder.build();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating);
        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /**
     * One more-apps card in the bottom frame; its three views open the app through
     * MoreAppClickListener3 actions 0 to 2.
     */
    public final void showMoreAppAd() {
        // Inflated without a parent and then attached to bottomAdFrame by hand.
        View adView = getLayoutInflater().inflate(R.layout.google_native_clone, null);
        ImageView icon = adView.findViewById(R.id.appinstall_app_icon);
        TextView headline = adView.findViewById(R.id.appinstall_headline1);
        TextView body = adView.findViewById(R.id.appinstall_body);
        RelativeLayout card = adView.findViewById(R.id.view_ad);
        TextView action = adView.findViewById(R.id.appinstall_call_to_action);
        ImageView banner = adView.findViewById(R.id.ad_media);
        spaceText.setVisibility(View.GONE);
        // Clearing first keeps exactly one card in the frame, so a repeated call replaces rather
        // than stacks.
        bottomAdFrame.removeAllViews();
        bottomAdFrame.addView(adView);
        // The shared index is advanced before use. Callers must have checked that the list is
        // non-null and non-empty, since every get below uses this index.
        int index = nextMoreAppIndex();
        // Glide refuses to start a load for a destroyed activity, so images are skipped then,
        // while the texts and click targets are still set.
        if (!isDestroyed()) {
            Glide.with(this).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppIcon()).into(icon);
            Glide.with(this).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppBanner()).into(banner);
        }
        headline.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppName());
        body.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppDescription());
        // Each listener gets the same index, so every tap target opens the entry that is on
        // screen.
        action.setOnClickListener(new MoreAppClickListener3(this, index, 0));
        card.setOnClickListener(new MoreAppClickListener3(this, index, 1));
        icon.setOnClickListener(new MoreAppClickListener3(this, index, 2));
    }

    /** Advances the shared more-apps index, wrapping at the list size. */
    public static int nextMoreAppIndex() {
        // Rotates through the list shared by the home card and the exit card. With three entries:
        // 0 becomes 1, 1 becomes 2, 2 becomes 3, which is not below 3, so it wraps to 0. With an
        // empty list the index becomes 0.
        ActivityHolder.moreAppIndex++;
        if (ActivityHolder.moreAppIndex >= RemoteConfigManagerLive_Video.moreapp_listlivevideo.size()) {
            ActivityHolder.moreAppIndex = 0;
        }
        return ActivityHolder.moreAppIndex;
    }

    public final void openUrlCompat(Context context, String url) {
        NullChecks.checkNotNullParameter(context, "context");
        // When no installed app handles the view intent, the ActivityNotFoundException is caught
        // and printed, and nothing opens.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same view-intent launch as openUrlCompat, callable without an instance.
     */
    public static void openUrlSafely(Context context, String url) {
        NullChecks.checkNotNullParameter(context, "context");
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Create (MainClickListener 1) or join (2, alternateStart set) after the permission checks. */
    public final void onStartClicked() {
        // openJoin keeps the choice across the permission dialogs and the system prompts, since
        // continueStart is re-entered later without this method.
        openJoin = alternateStart;
        alternateStart = false;
        continueStart();
    }

    public final void continueStart() {
        // A result other than 0 (PERMISSION_GRANTED) shows the camera dialog, whose allow and deny
        // buttons use actions 24 and 25.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            cameraPermissionDialog = showPermissionDialog(R.layout.dialog_camera_permission, R.id.btn_allow_camera, 24, R.id.btn_deny_camera, 25);
            // Stops here; the start continues only when a later grant calls continueStart again.
            return;
        }
        if (!hasMicPermission()) {
            // The microphone is checked only after the camera is granted; its dialog uses actions
            // 11 and 20.
            micPermissionDialog = showPermissionDialog(R.layout.dialog_mic_permission, R.id.btn_allow_mic, 11, R.id.btn_deny_mic, 20);
            return;
        }
        // Reached only with both permissions granted; openJoin picks the destination.
        startActivity(new Intent(this, openJoin ? JoinActivity.class : CreateActivity.class));
    }

    /**
     * Builds a bottom-sheet style dialog from the given layout, binds the allow and deny buttons
     * to their action codes, shows it and returns it so the caller can keep and later dismiss it.
     */
    public final Dialog showPermissionDialog(int layout, int allowId, int allowAction, int denyId, int denyAction) {
        Dialog dialog = new Dialog(this, R.style.BottomSheetDialogTheme);
        View view = getLayoutInflater().inflate(layout, (ViewGroup) null);
        dialog.setContentView(view);
        FragmentVisibilityUtils.setWindowBackgroundColor(0, dialog.getWindow());
        EventLogger.setDialogLayout(dialog, -1, -2);
        EventLogger.setDialogGravity(dialog, 17);
        // Dismissing by back or an outside tap runs neither action, so the start stays pending
        // until the next tap.
        dialog.setCancelable(true);
        view.findViewById(allowId).setOnClickListener(new MainClickListener(this, allowAction));
        view.findViewById(denyId).setOnClickListener(new MainClickListener(this, denyAction));
        dialog.show();
        return dialog;
    }

    public final boolean hasMicPermission() {
        // Compares against 0, PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;
    }

    public final void requestMicPermission() {
        // The answer arrives in onRequestPermissionsResult with code 102.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, micRequestCode);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted camera or microphone goes on to the next check, then to the chosen screen.
        if ((requestCode == cameraRequestCode || requestCode == micRequestCode) && grantResults.length > 0 && grantResults[0] == 0) {
            continueStart();
        }
    }

    /** A flexible update finished downloading: offer the restart (MainClickListener 23). */
    public final void showUpdateSnackbar() {
        // Indefinite length keeps the prompt on screen until the restart action or a dismissal.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.restart), new MainClickListener(this, 23));
        snackbar.show();
    }

    public final void initAds() {
        // Ad initialisation runs on a new background thread rather than the main thread.
        new Thread(new AdInitTask(this, 0)).start();
    }

    /** Preloads the rewarded ad the join screen's ad gate shows. */
    public final void loadRewardedAd() {
        Bundle extras = new Bundle();
        // Same content-rating extra as loadNativeAd.
        extras.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        RewardedAd.load(this, ActivityHolder.rewardedAdUnit, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Stored in the static field, so the join screen reads it without a reference to
                // this activity; each successful load replaces the previous ad.
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Reads the purchase flag at press time from MainApplication, not the isPremium copy taken
        // in onCreate.
        if (MainApplication.isPurchased) {
            showExitPrompt();
        } else {
            // The remote switch decides whether the exit dialog carries the ad frame.
            showExitDialog(ActivityHolder.exitDialogAdShow.equals("yes"));
        }
    }

    /** Purchasers get the plain exit prompt (MainClickListener 15). */
    public final void showExitPrompt() {
        exitPromptDialog = new ExitPromptDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_exit_prompt, (ViewGroup) null);
        exitPromptDialog.setContentView(view);
        view.findViewById(R.id.btn_exit_prompt).setOnClickListener(new MainClickListener(this, 15));
        exitPromptDialog.show();
    }

    /**
     * The rate-and-exit dialog. With the exit ad on, the stars and buttons use MainClickListener 4
     * to 12 and the frame holds the exit native ad or a more-apps card; otherwise the frame is
     * hidden and the same controls use 13 to 22.
     */
    public final void showExitDialog(boolean withAd) {
        // A new dialog is created on every back press and replaces the field, so the star fields
        // always point at this dialog's views.
        exitDialog = new Dialog(this, R.style.BottomSheetDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, (ViewGroup) null);
        exitDialog.setContentView(view);
        FragmentVisibilityUtils.setWindowBackgroundColor(0, exitDialog.getWindow());
        EventLogger.setDialogLayout(exitDialog, -1, -2);
        EventLogger.setDialogGravity(exitDialog, 17);
        star1 = view.findViewById(R.id.star1);
        star2 = view.findViewById(R.id.star2);
        star3 = view.findViewById(R.id.star3);
        star4 = view.findViewById(R.id.star4);
        star5 = view.findViewById(R.id.star5);
        TextView rate = view.findViewById(R.id.btn_rate);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView exit = view.findViewById(R.id.btn_exit);
        FrameLayout adFrame = view.findViewById(R.id.exit_ad_frame);
        if (withAd) {
            star1.setOnClickListener(new MainClickListener(this, 7));
            star2.setOnClickListener(new MainClickListener(this, 8));
            star3.setOnClickListener(new MainClickListener(this, 9));
            star4.setOnClickListener(new MainClickListener(this, 10));
            star5.setOnClickListener(new MainClickListener(this, 12));
            rate.setOnClickListener(new MainClickListener(this, 5));
            cancel.setOnClickListener(new MainClickListener(this, 4));
            exit.setOnClickListener(new MainClickListener(this, 6));
            adFrame.setVisibility(View.VISIBLE);
            // The same more-apps condition as the home screen; otherwise the exit native ad unit
            // is loaded.
            if (ActivityHolder.showMoreAppNativeBannerMain.equals("yes")
                    && RemoteConfigManagerLive_Video.moreapp_listlivevideo != null
                    && RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0) {
                showExitMoreAppAd(adFrame);
            } else {
                // TaskCallbackDispatcher case 6 gets the frame along with the loaded ad.
                loadNativeAd(new AdLoader.Builder(this, ActivityHolder.exitNativeAdId).forNativeAd(new TaskCallbackDispatcher(6, this, adFrame)));
            }
        } else {
            star1.setOnClickListener(new MainClickListener(this, 17));
            star2.setOnClickListener(new MainClickListener(this, 18));
            star3.setOnClickListener(new MainClickListener(this, 19));
            star4.setOnClickListener(new MainClickListener(this, 21));
            star5.setOnClickListener(new MainClickListener(this, 22));
            rate.setOnClickListener(new MainClickListener(this, 14));
            cancel.setOnClickListener(new MainClickListener(this, 13));
            exit.setOnClickListener(new MainClickListener(this, 16));
            // Without the ad, the frame is removed from the layout and no ad request is made.
            adFrame.setVisibility(View.GONE);
        }
        exitDialog.show();
    }

    /** A small more-apps card in the exit dialog; its views use MoreAppClickListener3 actions 3 to 5. */
    public final void showExitMoreAppAd(FrameLayout adFrame) {
        // The small layout has no banner view, so only the icon image is loaded.
        View adView = getLayoutInflater().inflate(R.layout.small_native_clone, null);
        ImageView icon = adView.findViewById(R.id.appinstall_app_icon);
        TextView headline = adView.findViewById(R.id.appinstall_headline1);
        TextView body = adView.findViewById(R.id.appinstall_body);
        TextView action = adView.findViewById(R.id.appinstall_call_to_action);
        LinearLayout card = adView.findViewById(R.id.adview);
        adFrame.removeAllViews();
        adFrame.addView(adView);
        // Advances the same shared index as the home card, so with two or more entries the exit
        // card shows a different app from the one shown last.
        int index = nextMoreAppIndex();
        if (!isDestroyed()) {
            Glide.with(this).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppIcon()).into(icon);
        }
        headline.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppName());
        body.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppDescription());
        action.setOnClickListener(new MoreAppClickListener3(this, index, 3));
        card.setOnClickListener(new MoreAppClickListener3(this, index, 4));
        icon.setOnClickListener(new MoreAppClickListener3(this, index, 5));
    }
}
