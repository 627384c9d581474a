/*
 * Shows a language picker as a two-column grid of languages with flag icons, with an ad area above
 * it whose content depends on purchase state, on whether the screen was opened from settings, and
 * on several string flags that must equal "yes". onCreate inflates the layout and checks every
 * required view, then builds a binding and sets the content view through
 * AdViewHelper.getBinding(). It then picks and shows an ad, and finally wires the list adapter and
 * the click listener. Views, the adapter, the preference editor and the current instance sit in
 * static fields that outlive any one instance, until onDestroy clears most of them for the
 * instance that set them. The back key leads to finishing, the help screen or the main screen,
 * depending on settings mode and a saved flag.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.ActivityMainBinding;
import com.telsaren.livevideochatcall.AdFormat;
import com.telsaren.livevideochatcall.AdViewHelper;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.BottomSpacingDecoration;
import com.telsaren.livevideochatcall.EmptyAdListener;
import com.telsaren.livevideochatcall.ModeClickListener;
import com.telsaren.livevideochatcall.NativeAdHelper;
import com.telsaren.livevideochatcall.NullChecks;
import com.telsaren.livevideochatcall.OptionClickListener;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.StringTriple;
import com.telsaren.livevideochatcall.EmptyIterable;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;

public final class TalkLangActivity extends BaseActivity {
    /**
     * Editor for the "languageCode" preferences, created anew in each onCreate and not cleared by
     * onDestroy.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Adapter of the language grid, set in onCreate and cleared in onDestroy by the instance that
     * set it.
     */
    public static AdFormat languageAdapter;
    /**
     * These ad views are assigned only on the path where the user has not purchased and did not
     * come from settings. On other paths they keep what an earlier instance stored, or null after
     * its onDestroy.
     */
    public static LinearLayout adsTextLayout;
    public static FrameLayout bigNativeFrame;
    /**
     * Built from the inflated layout in onCreate, though the content view and all later view
     * access in this class go through AdViewHelper.getBinding() instead of this field.
     */
    public static ActivityMainBinding binding;
    public static FrameLayout smallNativeFrame;
    public static TextView spaceText;
    public static RelativeLayout bigNativeLayout;
    public static Space space;
    public static RelativeLayout smallNativeLayout;
    /**
     * The most recently created screen; onDestroy compares against it before clearing the statics.
     */
    public static TalkLangActivity instance;
    /**
     * Display height in pixels, read only on the ad path and used to size the spacer above the big
     * native ad.
     */
    public static int screenHeight;

    /**
     * Static and final, and never reset here, so its contents last across instances of the screen.
     */
    public static final ArrayList<Integer> selectedList = new ArrayList<>();
    /**
     * Also kept across instances, since onDestroy does not reset it.
     */
    public static int selectedPosition = -2;


    /**
     * Flag drawables handed to the adapter as its icons, twelve entries in this fixed order.
     */
    public final int[] flagIcons = {
            R.drawable.ic_english,
            R.drawable.ic_hindi,
            R.drawable.ic_chinese,
            R.drawable.ic_spanish,
            R.drawable.ic_arabic,
            R.drawable.japan,
            R.drawable.ic_french,
            R.drawable.ic_russian,
            R.drawable.ic_portuges,
            R.drawable.ic_uru,
            R.drawable.germany,
            R.drawable.ic_bengali
    };


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // From settings the screen just closes. Otherwise the saved "hlep_at" boolean decides the
        // next screen: help while it is false, the main screen once it is true.
        if (userSetting.isSettingActive) {
            finish();
        } else if (!ActivityHolder.instance.getSavedBoolean(this, "hlep_at")) {
            startActivity(new Intent(this, HelpActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LiveTalkMainAct.class));
            finish();
        }
        boolean paused = SplashActivity.paused;
        MainApplication mainApp = MainApplication.instance;
        // The back press is logged after the next screen has been started.
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "TalkLangActivity_onBackPressed");
    }

    // Looks up a view of the layout and fails with the resource name when it is missing
    private static View requireView(int id, View root) {
        // The lookup is scoped to root, the freshly inflated tree, which is not yet the content
        // view when onCreate calls this.
        View child = EmptyIterable.findChildViewById(id, root);
        if (child == null) {
            // getResourceName turns the integer id into its resource name, so the failure names
            // the missing view.
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return child;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before inflation, so anything it changes is in place when the layout is built.
        ActivityHelper.applySavedLocale(this);
        View view = getLayoutInflater().inflate(R.layout.activity_talk_lang, null, false);
        // Views checked only for presence are not kept. Any missing id throws here, before
        // setContentView, rather than later in the findViewById calls on the ad path.
        requireView(R.id.RLDownloadLayout, view);
        LinearLayout adsContainer = (LinearLayout) requireView(R.id.ads_con, view);
        FrameLayout bigFrame = (FrameLayout) requireView(R.id.big_native_frame, view);
        requireView(R.id.bignative_rel, view);
        TextView clickText = (TextView) requireView(R.id.click, view);
        ImageView closeImage = (ImageView) requireView(R.id.closelg, view);
        FrameLayout smallFrame = (FrameLayout) requireView(R.id.framelayout_small_native, view);
        RecyclerView langPoint = (RecyclerView) requireView(R.id.lang_point, view);
        requireView(R.id.liner_bootom, view);
        requireView(R.id.ll_adstext, view);
        requireView(R.id.one_clik, view);
        requireView(R.id.small_native_layout, view);
        requireView(R.id.space, view);
        requireView(R.id.text_below, view);
        requireView(R.id.tvSpace, view);
        FrameLayout textSpaceFrame = (FrameLayout) requireView(R.id.txt_space_frm, view);
        RelativeLayout rootLayout = (RelativeLayout) view;
        // Only these eight views go into the binding; the ad views are fetched again with
        // findViewById further down.
        binding = new ActivityMainBinding(rootLayout, adsContainer, bigFrame,
                clickText, closeImage, smallFrame, langPoint, textSpaceFrame);
        setContentView((RelativeLayout) AdViewHelper.getBinding().root);
        instance = this;
        FirebaseAnalytics.getInstance(this);
        // Preloads a native ad while the help screen is still pending (saved "hlep_at" false), for
        // users who have not purchased, and only when smallNativeGoogleShowHelp equals "yes".
        if (!ActivityHolder.instance.getSavedBoolean(this, "hlep_at") && !MainApplication.isPurchased
                && ActivityHolder.smallNativeGoogleShowHelp.equals("yes")) {
            NativeAdHelper.loadNativeAd(this, ActivityHolder.nativeAdUnit);
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("languageCode", 0);
        NullChecks.checkNotNull(sharedPreferences);
        editor = sharedPreferences.edit();
        if (!MainApplication.isPurchased) {

            // Opened from settings: the ad area is hidden and the close button is shown with
            // listener mode 0; the purchased branch below uses mode 1 instead.
            if (userSetting.isSettingActive) {
                ((LinearLayout) AdViewHelper.getBinding().adsContainer).setVisibility(View.GONE);
                ((ImageView) AdViewHelper.getBinding().closeButton).setVisibility(View.VISIBLE);
                ActivityMainBinding binding2 = AdViewHelper.getBinding();
                ModeClickListener listener = new ModeClickListener(this, 0);
                ((ImageView) binding2.closeButton).setOnClickListener(listener);
            } else {
                ActivityMainBinding binding3 = AdViewHelper.getBinding();
                ((ImageView) binding3.closeButton).setVisibility(View.GONE);
                ActivityMainBinding binding4 = AdViewHelper.getBinding();
                ((LinearLayout) binding4.adsContainer).setVisibility(View.VISIBLE);
                // These lookups go through the activity window, which holds the content view set
                // above.
                bigNativeLayout = (RelativeLayout) findViewById(R.id.bignative_rel);
                space = (Space) findViewById(R.id.space);
                spaceText = (TextView) findViewById(R.id.tvSpace);
                bigNativeFrame = (FrameLayout) findViewById(R.id.big_native_frame);
                smallNativeLayout = (RelativeLayout) findViewById(R.id.small_native_layout);
                adsTextLayout = (LinearLayout) findViewById(R.id.ll_adstext);
                smallNativeFrame = (FrameLayout) findViewById(R.id.framelayout_small_native);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenHeight = displayMetrics.heightPixels;
                boolean paused = SplashActivity.paused;
                // Three flags choose the ad. moreAppLanguageAd "yes" shows a clone ad from the
                // more-app list, otherwise a network native ad is used.
                // languageNativeBigNativeShow "yes" picks the big layout, otherwise the small one.
                if (!MainApplication.isPurchased && ActivityHolder.languageNativeAdShow.equals("yes")) {
                    if (ActivityHolder.moreAppLanguageAd.equals("yes")) {
                        if (ActivityHolder.languageNativeBigNativeShow.equals("yes")) {
                            RelativeLayout relativeLayout = bigNativeLayout;
                            NullChecks.checkNotNull(relativeLayout);
                            relativeLayout.setVisibility(View.VISIBLE);
                            Space spaceView = space;
                            NullChecks.checkNotNull(spaceView);
                            ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
                            // The spacer is one fifth of the screen height but at least 300 px:
                            // 2400 px gives 480, while 1280 px gives 256, so 300 is used.
                            int i = screenHeight / 5;
                            if (i > 300) {
                                layoutParams.height = i;
                            } else {
                                layoutParams.height = 300;
                            }
                            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
                            layoutParams.width = -1;

                            Space spaceView2 = space;
                            NullChecks.checkNotNull(spaceView2);
                            spaceView2.setLayoutParams(layoutParams);
                            // The clone ad is shown only when the more-app list has entries. With
                            // an empty list the layout is visible but its frame stays unfilled.
                            if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0) {
                                FrameLayout frameLayout = bigNativeFrame;
                                NullChecks.checkNotNull(frameLayout);
                                AdViewHelper.showBigNativeCloneAd(this, frameLayout);
                            }
                        } else {
                            RelativeLayout relativeLayout = smallNativeLayout;
                            NullChecks.checkNotNull(relativeLayout);
                            relativeLayout.setVisibility(View.VISIBLE);
                            if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0) {
                                FrameLayout frameLayout = smallNativeFrame;
                                NullChecks.checkNotNull(frameLayout);
                                // Same rule as the big clone ad: the small frame is filled only
                                // when the more-app list is non-empty.
                                AdViewHelper.showSmallNativeCloneAd(this, frameLayout);
                            }
                        }
                    } else if (ActivityHolder.languageNativeBigNativeShow.equals("yes")) {
                        RelativeLayout relativeLayout = bigNativeLayout;
                        NullChecks.checkNotNull(relativeLayout);
                        relativeLayout.setVisibility(View.VISIBLE);
                        Space spaceView = space;
                        NullChecks.checkNotNull(spaceView);
                        ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
                        int i = screenHeight / 5;
                        if (i > 300) {
                            layoutParams.height = i;
                        } else {
                            layoutParams.height = 300;
                        }
                        layoutParams.width = -1;

                        Space spaceView2 = space;
                        NullChecks.checkNotNull(spaceView2);
                        spaceView2.setLayoutParams(layoutParams);
                        // A loaded ad is shown at once. Otherwise a load starts only if no request
                        // has been made yet, so a pending request is not repeated.
                        if (ActivityHolder.talkLangNativeAd != null && ActivityHolder.talkLangNativeAdLoaded) {
                            FrameLayout frameLayout = bigNativeFrame;
                            NullChecks.checkNotNull(frameLayout);
                            AdViewHelper.showNativeAd(this, frameLayout);
                        } else if (!ActivityHolder.talkLangNativeAdRequested) {
                            AdViewHelper.loadNativeAd(this, ActivityHolder.nativeAdUnitOneAlt);
                        }
                    } else {
                        RelativeLayout relativeLayout = smallNativeLayout;
                        NullChecks.checkNotNull(relativeLayout);
                        relativeLayout.setVisibility(View.VISIBLE);
                        if (ActivityHolder.talkLangNativeAd != null && ActivityHolder.talkLangNativeAdLoaded) {
                            FrameLayout frameLayout = smallNativeFrame;
                            NullChecks.checkNotNull(frameLayout);
                            AdViewHelper.showNativeAd(this, frameLayout);
                        } else if (!ActivityHolder.talkLangNativeAdRequested) {
                            // The small layout loads from a different unit than the big one:
                            // languageNativeBanner versus nativeAdUnitOneAlt.
                            AdViewHelper.loadNativeAd(this, ActivityHolder.languageNativeBanner);
                        }
                    }
                }
            }
        } else {
            // Purchased users never see the ad area. The close button follows the same settings
            // rule, here with listener mode 1.
            ActivityMainBinding binding5 = AdViewHelper.getBinding();
            ((LinearLayout) binding5.adsContainer).setVisibility(View.GONE);
            if (userSetting.isSettingActive) {
                ActivityMainBinding binding6 = AdViewHelper.getBinding();
                ((ImageView) binding6.closeButton).setVisibility(View.VISIBLE);
                ActivityMainBinding binding7 = AdViewHelper.getBinding();
                ModeClickListener listener = new ModeClickListener(this, 1);
                ((ImageView) binding7.closeButton).setOnClickListener(listener);
            } else {
                ActivityMainBinding binding8 = AdViewHelper.getBinding();
                ((ImageView) binding8.closeButton).setVisibility(View.GONE);
            }
        }

        // A language saved under "Language" in the "Myapp" preferences is applied here. When none
        // is saved, this step does nothing.
        String languageCode = getSharedPreferences("Myapp", 0).getString("Language", null);
        if (languageCode != null) {
            ActivityHelper.setLocale(this, languageCode);
        }


        // The shimmer placeholder dimension also serves as the spacing passed to the bottom
        // decoration.
        int placeholderImageDimension = getResources().getDimensionPixelSize(R.dimen.shimmer_placeholderImage);
        ActivityMainBinding recyclerBinding = AdViewHelper.getBinding();
        BottomSpacingDecoration decoration = new BottomSpacingDecoration(placeholderImageDimension);
        ((RecyclerView) recyclerBinding.languageList).addItemDecoration(decoration);

        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) AdViewHelper.getBinding().languageList).setLayoutManager(layoutManager);

        final ArrayList<StringTriple> list = ActivityHelper.getLanguageList(this);
        final int[] icon = flagIcons;
        NullChecks.checkNotNullParameter(icon, "userIcon");

        // The adapter gets its context, language triples and icons by field assignment. The
        // languages come from ActivityHelper and the icons from flagIcons, in its fixed order.
        AdFormat adapter = new AdFormat();
        adapter.context = this;
        adapter.languages = list;
        adapter.icons = icon;

        new SparseBooleanArray();

        languageAdapter = adapter;
        ((RecyclerView) AdViewHelper.getBinding().languageList).setAdapter(languageAdapter);
        NullChecks.checkNotNull(languageAdapter);
        // itemClickListener is static on AdFormat, so this assignment replaces the listener for
        // every adapter instance.
        AdFormat.itemClickListener = new EmptyAdListener();

        ActivityMainBinding clickBinding = AdViewHelper.getBinding();
        // The click text gets an OptionClickListener with mode 3, given the same list the adapter
        // shows.
        OptionClickListener optionClickListener = new OptionClickListener(3, this, list);
        ((TextView) clickBinding.click).setOnClickListener(optionClickListener);

        boolean paused = SplashActivity.paused;
        // Logged last, once the screen is fully set up.
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "TalkLangActivity__onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the screen that last set the static fields clears them, so a newer instance keeps its own.
        if (instance == this) {
            // editor, screenHeight, selectedList and selectedPosition are not reset here and
            // outlive the instance.
            instance = null;
            binding = null;
            languageAdapter = null;
            adsTextLayout = null;
            bigNativeFrame = null;
            smallNativeFrame = null;
            spaceText = null;
            bigNativeLayout = null;
            space = null;
            smallNativeLayout = null;
        }
    }
}
