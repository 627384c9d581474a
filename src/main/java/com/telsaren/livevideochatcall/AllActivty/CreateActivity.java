/*
 * Drives the call-creation screen. onCreate binds the views and copies the API and secret keys
 * from LiveTalkMainAct.prefs into static fields. If either key is missing, it starts
 * ImageDecodeTask, and onKeysLoaded, the ApiKeyCallback implementation, later parses and persists
 * the keys. The ad slot shows either a rotating remote-config "more app" entry or an AdMob native
 * ad, depending on purchase state and ActivityHolder flags. A Play in-app review request may also
 * run, guarded by LiveTalkMainAct flags and a stored click count. The two meeting options and the
 * start button share one selection array through MeetingOptionClickListener.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.DispatchRunnable;
import com.telsaren.livevideochatcall.MeetingEventListener2;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.TaskCallbackDispatcher;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.AdLoadListener;
import com.telsaren.livevideochatcall.MeetingOptionClickListener;
import com.telsaren.livevideochatcall.CreateMoreAppClickListener;
import com.telsaren.livevideochatcall.StartClickListener;
import com.telsaren.livevideochatcall.CallModeHolder;
import com.telsaren.livevideochatcall.BitmapHolder;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.ApiKeyCallback;
import com.telsaren.livevideochatcall.ImageDecodeTask;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for setting up a call. Keys read from prefs or delivered to onKeysLoaded are held in static
 * fields.
 */
public final class CreateActivity extends BaseActivity implements ApiKeyCallback {
    public ReviewInfo reviewInfo;

    /**
     * Created only when the review branch in onCreate runs, so it stays null on every other path.
     */
    public ReviewManager reviewManager;
    /**
     * Static, so keys loaded by one instance are still set when the next CreateActivity is
     * created. A null value here is what makes onCreate start the key-loading task.
     */
    public static String apiKey = null;
    public static String secretKey = null;

    public RelativeLayout rlOne, rlGroup,addLayout;
    public FrameLayout adFrame;
    public ImageView ivBack,icMan,icGroup;
    public TextView tvOne,tvGroup,tvStart;
    public EditText editName;
    public int adIndex;
    /**
     * Both point at the "MyPrefs" file. The editor is created once per onCreate, and nothing
     * written through it is saved until apply or commit is called on it.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.applySavedLocale(this);
        setContentView(R.layout.activity_creat_call);
        this.tvStart = (TextView) findViewById(R.id.tv_start);
        this.editName = (EditText) findViewById(R.id.editName);
        this.ivBack = (ImageView) findViewById(R.id.ivBack);
        this.rlOne = (RelativeLayout) findViewById(R.id.rlOne);
        this.rlGroup = (RelativeLayout) findViewById(R.id.rlGroup);
        this.icMan = (ImageView) findViewById(R.id.icMan);
        this.icGroup = (ImageView) findViewById(R.id.icGroup);
        this.tvOne = (TextView) findViewById(R.id.tv_one);
        this.tvGroup = (TextView) findViewById(R.id.tv_group);

        this.addLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);

        Bitmap bMap = null;

        // If LiveTalkMainAct.prefs is null, the static keys keep whatever values they already
        // held, for example from an earlier onKeysLoaded in this process.
        SharedPreferences sharedPreferences = LiveTalkMainAct.prefs;
        if (sharedPreferences != null) {
            apiKey = sharedPreferences.getString("API_KEY", null);
            secretKey = sharedPreferences.getString("SECRET_KEY", null);
        }

        // If either key is missing, the bundled drawable is decoded and handed to ImageDecodeTask.
        // The keys arrive later through onKeysLoaded. If getBitmap throws, the task still runs,
        // with a null bitmap.
        if (apiKey == null || secretKey == null) {
            try {

                Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/drawable/metting_img");
                bMap = MediaStore.Images.Media.getBitmap(getContentResolver(), videoUri);

            } catch (IOException e) {
                e.printStackTrace();
            }

            new ImageDecodeTask(CreateActivity.this).execute(new BitmapHolder(bMap));

        }

        // The ActivityHolder flags are strings compared with "yes", so any other value counts as
        // off. A purchase hides the ad slot regardless of the flags.
        if (!MainApplication.isPurchased) {
            if (ActivityHolder.smallNativeGoogleShowCreate.equals("yes")) {
                this.addLayout.setVisibility(View.VISIBLE);
                if (ActivityHolder.showMoreAppNativeBannerCreate.equals("yes")) {
                    // With the more-app flag on but the list null or empty, the slot is made
                    // visible and the frame is left as the layout inflated it.
                    if (RemoteConfigManagerLive_Video.moreapp_listlivevideo != null && RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0) {
                        showMoreAppAd();
                    }
                } else  {
                    loadNativeAd(adFrame, ActivityHolder.nativeAdUnitFiveAlt);

                }

            } else {
                this.addLayout.setVisibility(View.GONE);
            }
        } else {
            this.addLayout.setVisibility(View.GONE);
        }



        // The review request needs all of these: rateCount not equal to 2, no pending
        // isCreatingMeeting, a stored "SubmitClickk" below 2, and interstitialShown still false. A
        // pending isCreatingMeeting is consumed here, which skips the review for this one
        // creation.
        if (!(LiveTalkMainAct.rateCount == 2)) {
            if (LiveTalkMainAct.isCreatingMeeting) {
                LiveTalkMainAct.isCreatingMeeting = false;
            } else {
                int clickCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("SubmitClickk", 0);

                if (clickCount < 2) {

                    if (!LiveTalkMainAct.interstitialShown) {
                        ActivityHelper.applySavedLocale(this);
                        reviewManager = ReviewManagerFactory.create(this);

                        // requestReviewFlow is asynchronous, and MeetingEventListener2 with code 6
                        // receives the completed task. interstitialShown is set right away, so no
                        // second request starts while this one is pending, nor later unless other
                        // code clears the flag.
                        Task request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(new MeetingEventListener2(this, 6));
                        LiveTalkMainAct.interstitialShown = true;
                    }
                }
            }
        }

        // selectedCha is a one-element array, so all three listeners read and change the same
        // current choice. It starts as the first entry, which needs meeting_options to be
        // non-empty.
        String[] createOptions = getResources().getStringArray(R.array.meeting_options);
        String[] selectedCha = {createOptions[0]};
        this.adIndex = 0;

        SharedPreferences sharedPreferencessave = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        preferences = sharedPreferencessave;

        editor = sharedPreferencessave.edit();
        // The saved name defaults to "" and is handed to DispatchRunnable, which runs on the main
        // thread 220 ms after onCreate returns.
        Object validValue = preferences.getString("name", "");
        String name = (String) validValue;

       new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(6, this, name), 220L);


        // The initial backgrounds and colours show option 0 as selected, matching the initial
        // value of selectedCha.
        rlOne.setBackgroundResource(R.drawable.boderblackselect);
        rlGroup.setBackgroundResource(R.drawable.boderblack2);
        icMan.setBackgroundResource(R.drawable.ic_one_to_one);
        icGroup.setBackgroundResource(R.drawable.ic_group);
        tvOne.setTextColor(getResources().getColor(R.color.blue));
        tvGroup.setTextColor(getResources().getColor(R.color.black));
        // Codes 0 and 1 select the two option layouts and code 2 starts the call. All three
        // listeners share createOptions and selectedCha.
        rlOne.setOnClickListener(new MeetingOptionClickListener(this, selectedCha, createOptions, 0));
        rlGroup.setOnClickListener(new MeetingOptionClickListener(this, selectedCha, createOptions, 1));
        tvStart.setOnClickListener(new MeetingOptionClickListener(this, selectedCha, createOptions, 2));

        ivBack.setOnClickListener(new StartClickListener(this, 0));


        boolean paused = SplashActivity.paused;
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "CreateVideoCall___onCreate");
    }


    /**
     * Loads asynchronously: TaskCallbackDispatcher, with code 4 and the target frame, receives the
     * loaded native ad, and AdLoadListener receives load events. The content-rating limit reaches
     * AdMob as a network-extras bundle keyed to AdMobAdapter.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String adUnitId) {
        final CreateActivity currentActivity = this;
        AdLoader.Builder builder = new AdLoader.Builder(currentActivity, adUnitId).forNativeAd(new TaskCallbackDispatcher(4, currentActivity, frameLayout));
        builder.withAdListener(new AdLoadListener(currentActivity, 0));
        AdLoader adLoader = builder.build();
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();

        adLoader.loadAd(request);
    }


    @Override
    public final void onKeysLoaded(BitmapHolder bMap) {
        String jsonString = bMap.data;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            apiKey = jsonObject.getString("API_KEY");
            secretKey = jsonObject.getString("SECRET_KEY");


            // These locals shadow the static fields but hold the values just parsed.
            String apiKey = CreateActivity.apiKey;
            String secretKey = CreateActivity.secretKey;


            SharedPreferences sharedPreferences = LiveTalkMainAct.prefs = getSharedPreferences("MyMeeting", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("API_KEY", apiKey);
            editor.putString("SECRET_KEY", secretKey);

            // apply writes to disk asynchronously, while the in-memory preferences see the keys at
            // once.
            editor.apply();
        } catch (
                JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Needs moreapp_listlivevideo to be non-null and non-empty; the caller checks this. The shared
     * index is advanced before use and wraps at the list size: with 3 entries, index 2 becomes 3
     * and then 0, and index 0 becomes 1. So each call, here or in HelpActivity, shows the entry
     * after the last one shown.
     */
    public final void showMoreAppAd() {
        final CreateActivity currentActivity = this;
        LayoutInflater inflater = getLayoutInflater();
        View adView = inflater.inflate(R.layout.small_native_clone, null);
        ImageView icon = adView.findViewById(R.id.appinstall_app_icon);
        TextView headline = adView.findViewById(R.id.appinstall_headline1);
        TextView body = adView.findViewById(R.id.appinstall_body);
        TextView action = adView.findViewById(R.id.appinstall_call_to_action);
        LinearLayout mainLayout = adView.findViewById(R.id.adview);
        ViewGroup viewGroup = adFrame;
        viewGroup.removeAllViews();
        ViewGroup viewGroup2 = adFrame;
        viewGroup2.addView(adView);
        ActivityHolder.moreAppIndex++;
        if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() == ActivityHolder.moreAppIndex) {
            ActivityHolder.moreAppIndex = 0;
        }
        int randomIndex = ActivityHolder.moreAppIndex;
        // Glide refuses to start a load for a destroyed activity, so the icon load is skipped in
        // that case, while the text fields are still filled.
        if (!currentActivity.isDestroyed()) {
            Glide.with(currentActivity).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(randomIndex).getAppIcon()).into(icon);
        }
        headline.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(randomIndex).getAppName());
        body.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(randomIndex).getAppDescription());
        // The three targets differ only by code 0, 1 or 2, and each carries the index of the entry
        // shown.
        action.setOnClickListener(new CreateMoreAppClickListener(this, randomIndex, 0));
        mainLayout.setOnClickListener(new CreateMoreAppClickListener(this, randomIndex, 1));
        icon.setOnClickListener(new CreateMoreAppClickListener(this, randomIndex, 2));
        boolean isPaused = SplashActivity.paused;
    }




    /**
     * Opens the URL with an ACTION_VIEW intent. If no app can handle it, the stack trace is
     * printed and nothing else happens.
     */
    public final void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        CallModeHolder.showAd(this, "Inter_google_CreateVideocall_onBackPressed");
        boolean paused = SplashActivity.paused;
        MainApplication application = MainApplication.instance;
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "CreateVideoCal___onBackPressed");
    }
}
