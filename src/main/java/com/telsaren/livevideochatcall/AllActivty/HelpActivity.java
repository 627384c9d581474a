/*
 * Shows a three-page help pager with tab indicators, a next button and an optional ad slot. With
 * no purchase and the help flag on, the slot shows either the next remote-config "more app" entry
 * or a Google native ad. The native ad comes through NativeAdHelper: a cached ad is reused if one
 * is loaded, otherwise a load starts unless one is flagged as already requested. The "more app"
 * entry uses the same rotating static index as CreateActivity. Back stores a saved flag and
 * replaces this screen with StartAct.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.StartClickListener;
import com.telsaren.livevideochatcall.MoreAppClickListener;
import com.telsaren.livevideochatcall.NativeAdHelper;
import com.telsaren.livevideochatcall.HelpPageChangeListener;
import com.telsaren.livevideochatcall.OnboardingPagerAdapter;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.util.MainApplication;

public final class HelpActivity extends BaseActivity {



    public ViewPager viewPager;
    public TextView nextButton;
    public TabLayout tabLayout;
    /**
     * Static, so these views stay reachable from outside this instance. They are replaced by each
     * new HelpActivity and cleared when it is destroyed.
     */
    public static FrameLayout adFrame;
    public RelativeLayout addLayout;

    public static LinearLayout exitAdText;


    /**
     * One drawable per page, passed to OnboardingPagerAdapter as the page images.
     */
    public final int[] mImage = new int[]{R.drawable.help_1,R.drawable.help_2,R.drawable.help_3};


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.applySavedLocale(this);
        setContentView(R.layout.activity_help);
        this.viewPager = findViewById(R.id.viewpager);
        this.nextButton = findViewById(R.id.next_btn);
        this.tabLayout = findViewById(R.id.tabLayout);
        // Set on every creation, before any ad decision, so other code can tell the help screen
        // has been opened.
        ActivityHolder.helpOpened = true;
        this.addLayout = findViewById(R.id.add_lay);
        exitAdText = findViewById(R.id.exit_ad_txt);
        adFrame = findViewById(R.id.frame);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        boolean paused = SplashActivity.paused;
        // A purchase, or a help flag other than "yes", hides the ad slot.
        if (!MainApplication.isPurchased) {
        if (ActivityHolder.smallNativeGoogleShowHelp.equals("yes")) {
            if (ActivityHolder.showMoreAppNativeBannerHelp.equals("yes")) {
                addLayout.setVisibility(View.VISIBLE);

                // With an empty list the slot stays visible, the frame keeps its inflated
                // contents, and exitAdText stays visible. exitAdText is hidden only when an entry
                // is shown.
                if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size()>0){

                    ViewGroup viewGroup = this.adFrame;
                    FirebaseAnalytics.getInstance(HelpActivity.this);
                    this.exitAdText.setVisibility(View.GONE);
                    LayoutInflater inflater = getLayoutInflater();
                    View adView = inflater.inflate(R.layout.small_native_clone, null);
                    ImageView icon = adView.findViewById(R.id.appinstall_app_icon);
                    TextView headline = adView.findViewById(R.id.appinstall_headline1);
                    TextView body = adView.findViewById(R.id.appinstall_body);
                    TextView action = adView.findViewById(R.id.appinstall_call_to_action);
                    LinearLayout mainLayout = adView.findViewById(R.id.adview);
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);

                    // Same wrap-around as CreateActivity.showMoreAppAd: the shared index advances
                    // before use and resets to 0 when it reaches the list size.
                    ActivityHolder.moreAppIndex++;
                    if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() == ActivityHolder.moreAppIndex) {
                        ActivityHolder.moreAppIndex = 0;
                    }

                    int randomIndex = ActivityHolder.moreAppIndex;
                    Glide.with((Activity) this).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(randomIndex).getAppIcon()).into(icon);
                    headline.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(randomIndex).getAppName());
                    body.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(randomIndex).getAppDescription());
                    action.setOnClickListener(new MoreAppClickListener(this, randomIndex, 0));
                    mainLayout.setOnClickListener(new MoreAppClickListener(this, randomIndex, 1));
                    icon.setOnClickListener(new MoreAppClickListener(this, randomIndex, 2));
                }


            } else {

                this.addLayout.setVisibility(View.VISIBLE);
                // A cached ad is shown only when the object is non-null and the loaded flag is
                // set. Otherwise a load starts only while helpNativeAdRequested is false, so
                // repeated opens do not start overlapping requests.
                if (ActivityHolder.helpNativeAd != null && ActivityHolder.helpNativeAdLoaded) {
                    FrameLayout frameLayout = this.adFrame;

                    NativeAdHelper.showNativeAd(HelpActivity.this, frameLayout);
                } else {
                    if (!ActivityHolder.helpNativeAdRequested) {
                        NativeAdHelper.loadNativeAd(HelpActivity.this, ActivityHolder.nativeAdUnit);
                    }
                }
            }
        } else {
            this.addLayout.setVisibility(View.GONE);
            }
        }

        else {
            this.addLayout.setVisibility(View.GONE);
        }



        // Code 1 selects the help-screen action; CreateActivity's back button uses code 0.
        this.nextButton.setOnClickListener(new StartClickListener(this, 1));

        // HelpPageChangeListener gets this activity so it can react as the user swipes between
        // pages.
        viewPager.addOnPageChangeListener(new HelpPageChangeListener(this));

        // vpAdapter Initialization
        OnboardingPagerAdapter vpAdapter = new OnboardingPagerAdapter(this, mImage);

        // ViewPager Initialization
        this.viewPager.setAdapter(vpAdapter);

        // TabLayout Initialization
        this.tabLayout.setupWithViewPager(viewPager, true);

        EventLogger.logAnalyticsEvent(MainApplication.analytics, "HelpActivity_onCreate");

    }


    @Override
    public final void onBackPressed() {

        // super.onBackPressed is not called: the saved flag is written, StartAct is started and
        // this screen is finished, so back does not return here.
        ActivityHolder.instance.setSavedBoolean(HelpActivity.this, "hlep_at", true);

        startActivity(new Intent(HelpActivity.this, StartAct.class));
        finish();
        boolean paused = SplashActivity.paused;
        MainApplication application = MainApplication.instance;
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "HelpActivity_onBackPressed");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the screen whose views the static fields hold clears them, so a newer instance keeps its own.
        if (adFrame == findViewById(R.id.frame)) {
            adFrame = null;
            exitAdText = null;
        }
    }

}
