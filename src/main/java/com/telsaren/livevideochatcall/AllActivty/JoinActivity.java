/*
 * Runs the screen for joining a meeting. onCreate first takes the API and secret keys from
 * LiveTalkMainAct.prefs. If either key is missing, it decodes a bundled drawable and starts
 * ImageDecodeTask with it. onKeysLoaded reads both keys from the JSON string in a BitmapHolder and
 * saves them back to the "MyMeeting" preferences. Unless the app is purchased and the remote flags
 * allow it, the ad slot shows either a rotating promoted-app card or a native ad. The one-to-one
 * option starts selected, and click listeners share one holder for the chosen meeting type.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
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
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.ads.allgetdatalivevideo.Allapp_data;
import com.telsaren.livevideochatcall.MultiTaskRunnable;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.TaskCallbackDispatcher;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.AdLoadListener;
import com.telsaren.livevideochatcall.CallModeHolder;
import com.telsaren.livevideochatcall.BitmapHolder;
import com.telsaren.livevideochatcall.NullChecks;
import com.telsaren.livevideochatcall.MoreAppClickListener2;
import com.telsaren.livevideochatcall.TabSelectListener;
import com.telsaren.livevideochatcall.JoinDialogClickListener;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.ApiKeyCallback;
import com.telsaren.livevideochatcall.ImageDecodeTask;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JoinActivity extends BaseActivity implements ApiKeyCallback {

    public ImageView backButton;

    public EditText meetIdEdit;

    public EditText nameEdit;

    public TextView oneText;

    public TextView groupText;

    public RelativeLayout oneLayout;

    public RelativeLayout groupLayout;

    public RelativeLayout addLayout;

    public ImageView pasteIcon;

    public TextView joinText;

    public ImageView manIcon;

    public ImageView groupIcon;

    /**
     * Static, so every instance of the activity shares it. onCreate fills it from preferences and
     * onKeysLoaded overwrites it.
     */
    public static String apiKey;

    public static String secretKey;

    public FrameLayout adFrame;

    public Dialog dialog;

    @Override
    public final void onKeysLoaded(BitmapHolder bitmapHolder) {
        NullChecks.checkNotNull(bitmapHolder);
        String jsonData = bitmapHolder.data;
        try {
            // getString throws JSONException when "API_KEY" or "SECRET_KEY" is missing, and the
            // catch below turns that into a RuntimeException. Neither static field is then written
            // to preferences.
            JSONObject jsonObject = new JSONObject(jsonData);
            String apiKey2 = jsonObject.getString("API_KEY");
            apiKey = apiKey2;
            String secretKey2 = jsonObject.getString("SECRET_KEY");
            secretKey = secretKey2;


            // Reads back the static field just set, so it holds the same value as apiKey2.
            String apiKey3 = apiKey;
            // The preferences are also published to LiveTalkMainAct.prefs, which is how a later
            // onCreate finds the saved keys without decoding again.
            SharedPreferences prefs = getSharedPreferences("MyMeeting", MODE_PRIVATE);
            LiveTalkMainAct.prefs = prefs;

            NullChecks.checkNotNull(prefs);
            SharedPreferences.Editor editor = prefs.edit();
            NullChecks.checkNotNullExpressionValue(editor, "edit(...)");


            editor.putString("API_KEY",apiKey3);
            editor.putString("SECRET_KEY",secretKey2);
            // apply writes in the background and does not report failure. The new values are
            // visible through prefs at once.
            editor.apply();


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public final void openUrl(Context context, String url) {

        NullChecks.checkNotNullParameter(context,"context");

        try {
            // If no installed app can handle the view intent, the ActivityNotFoundException is
            // only printed, so the call has no visible effect.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
             context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    public final void loadNativeAd(FrameLayout adFrame, String nativeAdId) {
        // The loaded native ad goes to a TaskCallbackDispatcher built with this activity and the
        // target frame. Load events go to an AdLoadListener.
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdId).forNativeAd(new TaskCallbackDispatcher(7,this,adFrame));
        NullChecks.checkNotNullExpressionValue(builder, "forNativeAd(...)");
        AdLoader adLoader = builder.withAdListener(new AdLoadListener(this,1)).build();
        NullChecks.checkNotNullExpressionValue(adLoader, "build(...)");
        Bundle extras = new Bundle();
        // Passes the content-rating cap through the AdMob adapter's network extras. The value
        // comes from ActivityHolder.maxAdContentRating.
        extras.putString("max_ad_content_rating",ActivityHolder.maxAdContentRating);

        AdRequest adRequest =
                new AdRequest.Builder().
                        addNetworkExtrasBundle(AdMobAdapter.class, extras).
                        build();

        NullChecks.checkNotNullExpressionValue(adRequest, "build(...)");

        adLoader.loadAd(adRequest);
    }

    public final void showMoreAppAd() {
        View adView = getLayoutInflater().inflate(R.layout.small_native_clone, null);

        ImageView appIcon = adView.findViewById(R.id.appinstall_app_icon);
        TextView headline = adView.findViewById(R.id.appinstall_headline1);
        TextView Description = adView.findViewById(R.id.appinstall_body);
        TextView cta = adView.findViewById(R.id.appinstall_call_to_action);
        LinearLayout adContainer = adView.findViewById(R.id.adview);
        NullChecks.checkNotNull(adFrame);
        // Clears the frame first so only one card is ever shown in it.
        adFrame.removeAllViews();
        NullChecks.checkNotNull(adFrame);
        adFrame.addView(adView);

        // Rotate through the promoted apps, wrapping at the end of the list
        int index = ++ActivityHolder.adIndex;
        if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size()==ActivityHolder.adIndex){
            ActivityHolder.adIndex = 0;
        }
        index = ActivityHolder.adIndex;

        // Glide rejects a destroyed activity, so the icon load is skipped once the activity is
        // destroyed. The text fields are still filled.
        if (!isDestroyed()){
            Glide.with(this).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppIcon())
                    .into(appIcon);
        }


        headline.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppName());
                   String descriptionText = RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppDescription();
                   Description.setText(descriptionText);
        int finalIndex = index;
        // All three listeners carry the same app index. The last argument (0, 1, 2) tells apart
        // the button, the whole card and the icon.
        cta.setOnClickListener(new MoreAppClickListener2(this, finalIndex,0));
        adContainer.setOnClickListener(new MoreAppClickListener2(this, finalIndex,1));
        appIcon.setOnClickListener(new MoreAppClickListener2(this, finalIndex,2));


    }

    @Override
    public final void onBackPressed() {
        // super runs first and finishes the activity, then the interstitial for the back action is
        // requested and the event is logged.
        super.onBackPressed();
        CallModeHolder.showAd(this, "Inter_google_JoinVideocall_onBackPressed");
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "JoinVideoAct_onBack");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);

         // Runs before setContentView, so any change it makes to the activity's configuration is
         // already in place when the layout inflates.
         ActivityHelper.applySavedLocale(this);
         setContentView(R.layout.activity_join_call);
        CallModeHolder.showAd(this, "Inter_google_JoinVideocall_onCreate");


        SharedPreferences prefs = LiveTalkMainAct.prefs;
         // If prefs is still null, the static keys keep whatever values an earlier instance left
         // in them.
         if (prefs != null) {
             apiKey = prefs.getString("API_KEY", null);
             secretKey = prefs.getString("SECRET_KEY", null);
         }

        Bitmap bitmap = null;

        // No keys yet: load them in the background
        if (apiKey == null || secretKey == null) {
            try {

                Uri defaultImageUri = Uri.parse(
                        "android.resource://" + getPackageName() + "/drawable/" + "metting_img"
                );

                // On IOException the bitmap stays null, and the task still starts with a holder
                // wrapping null.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), defaultImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            BitmapHolder[] bitmapHolders = {new BitmapHolder(bitmap)};
            new ImageDecodeTask(this).execute(bitmapHolders);
        }




        nameEdit  = findViewById(R.id.editName);
        meetIdEdit  = findViewById(R.id.edit_meetId);
        backButton = findViewById(R.id.ivBack);
        joinText   = findViewById(R.id.tv_join);
        pasteIcon  = findViewById(R.id.ic_paste);
        oneLayout  = findViewById(R.id.rlOne);
        groupLayout = findViewById(R.id.rlGroup);
        manIcon = findViewById(R.id.icMan);
        groupIcon = findViewById(R.id.icGroup);
        oneText = findViewById(R.id.tv_one);
        groupText = findViewById(R.id.tv_group);

        addLayout = findViewById(R.id.add_lay);
        adFrame   = findViewById(R.id.frame);
        // The ad area shows only when the app is not purchased and smallNativeGoogleShowJoin is
        // "yes". When the more-app flag is "yes" but the list is null or empty, nothing is loaded,
        // yet the area stays visible.
        if (!MainApplication.isPurchased) {
            if (ActivityHolder.smallNativeGoogleShowJoin.equals("yes")) {
                NullChecks.checkNotNull(this.addLayout);
                addLayout.setVisibility(View.VISIBLE);

                if (ActivityHolder.showMoreAppNativeBannerJoin.equals("yes")){
                    List<Allapp_data> moreapp_listlivevideo = RemoteConfigManagerLive_Video.moreapp_listlivevideo;
                    if (moreapp_listlivevideo!=null && moreapp_listlivevideo.size()>0){
                        showMoreAppAd();
                    }

                }else{

                    NullChecks.checkNotNull(adFrame);
                    loadNativeAd(adFrame, ActivityHolder.nativeAdUnitFive);
                }
            } else {
                NullChecks.checkNotNull(this.addLayout);
                addLayout.setVisibility(View.GONE);
            }
        } else {
            NullChecks.checkNotNull(this.addLayout);
            addLayout.setVisibility(View.GONE);
        }


        // Posts MultiTaskRunnable with code 11 to the main thread 500 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(this,11), 500);

       String[] type = getResources().getStringArray(R.array.meeting_options);
        NullChecks.checkNotNullExpressionValue(type, "getStringArray(...)");
        // One array of length one, first set to the first meeting option. All three
        // TabSelectListeners receive the same array, so a write made through one is seen by the
        // others. meeting_options must have at least one entry, or type[0] throws.
        String[] obj = {type[0]};

        backButton.setOnClickListener(new JoinDialogClickListener(this,1));

        // Sets the default look to match obj: one-to-one highlighted in blue, group plain black.
        oneLayout.setBackgroundResource(R.drawable.boderblackselect);
        groupLayout.setBackgroundResource(R.drawable.boderblack2);
        manIcon.setBackgroundResource(R.drawable.ic_one_to_one);
        groupIcon.setBackgroundResource(R.drawable.ic_group);
        oneText.setTextColor(getResources().getColor(R.color.blue));
        groupText.setTextColor(getResources().getColor(R.color.black));

        oneLayout.setOnClickListener( new TabSelectListener(this, obj,type,0));
        groupLayout.setOnClickListener( new TabSelectListener(this, obj,type,1));

        pasteIcon.setOnClickListener(new JoinDialogClickListener(this, 2));

        // The join button also uses TabSelectListener, with code 2, so it receives the shared
        // selection and the option list.
        joinText.setOnClickListener(new TabSelectListener(this,obj,type,2));
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "JoinVideoAct_onCreate");
    }

}
