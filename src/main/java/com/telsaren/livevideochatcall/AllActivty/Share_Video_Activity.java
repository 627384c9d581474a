/*
 * Shows a meeting code and a one-letter avatar for the participant, previews the device camera
 * through WebRTC, and fills a banner slot with either a rotating in-house app promo or an AdMob
 * adaptive banner. Intent extras are read once in onCreate; the token, type and participant name
 * go into static fields and the rest into instance state. The camera pipeline is built by
 * initVideoStream from onCreate, onRestart and onResume, and torn down by releaseMedia from
 * onPause, onDestroy and the start of every rebuild. The capturer, texture helper, source and
 * factory fields are the state shared between build and teardown.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telsaren.livevideochatcall.OptionClickListener;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.DialogClickListener2;
import com.telsaren.livevideochatcall.ShareClickListener;
import com.telsaren.livevideochatcall.ShareBannerAdListener;
import com.telsaren.livevideochatcall.EglContextHolder;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.Locale;

import live.videosdk.rtc.android.VideoView;

import org.webrtc.Camera1Capturer;
import org.webrtc.Camera1Enumerator;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class Share_Video_Activity extends BaseActivity {
 public ImageView speakerIcon, cameraOffIcon,backButton;
 public RelativeLayout shareLayout,startLayout;
 public TextView codeText;
 /**
  * Static, so values from the most recent onCreate stay visible across instances until the next
  * launch overwrites them.
  */
 public static String meetingType;
 public static String token;
 public TextView userNameText;
  public VideoView remoteVideoView;
 public static String participantName;
   /**
    * Defaults are replaced by intent extras in onCreate; webcamEnabled alone decides whether
    * initVideoStream builds a pipeline or only calls the two view methods.
    */
   public boolean   micEnabled = true;
   public boolean  webcamEnabled = true;
 /**
  * These four fields are created in initVideoStream and disposed and nulled in releaseMedia, which
  * uses null to mean nothing is left to free.
  */
 public VideoSource videoSource;
 public Camera1Capturer videoCapturer;
 public PeerConnectionFactory peerConnectionFactory;
 private SurfaceTextureHelper surfaceTextureHelper;
 @Override
 public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 ActivityHelper.applySavedLocale(this);
 setContentView(R.layout.activity_sharevideo);
 codeText = findViewById(R.id.tv_code);
  userNameText=findViewById(R.id.tv_userName);
 remoteVideoView = findViewById(R.id.videoView);
 shareLayout = findViewById(R.id.rlShare);
 startLayout = findViewById(R.id.rlStart);
 speakerIcon = findViewById(R.id.ic_speaker);
 cameraOffIcon = findViewById(R.id.ic_cameraOff);
 backButton = findViewById(R.id.img_back_in);
 bannerLayout = findViewById(R.id.ll_banner);
 TextView bnTxt = findViewById(R.id.banner_txt);
  frameLayout=findViewById(R.id.frm_layout);
 token = getIntent().getStringExtra("token");
 meetingType=getIntent().getStringExtra("type");
 String meetingId = getIntent().getStringExtra("meetingId");
 micEnabled = getIntent().getBooleanExtra("micEnabled", true);
 webcamEnabled = getIntent().getBooleanExtra("webcamEnabled", true);
 boolean editbool= getIntent().getBooleanExtra("editbool", true);

 // The static field keeps the raw extra, which may be null, while the local falls back to
 // "Unknown"; a missing name therefore shows "U", and "maria" shows "M".
 Share_Video_Activity.participantName = getIntent().getStringExtra("participantName");
 String participantName = Share_Video_Activity.participantName;
 if (participantName == null) {
 participantName = "Unknown";
 }
 codeText.setText(meetingId);
 // onResume runs right after onCreate and calls this again; its leading releaseMedia disposes the
 // pipeline built here before building a new one.
 initVideoStream();
  userNameText.setText(participantName.isEmpty() ? "U" : String.valueOf(participantName.charAt(0)).toUpperCase(Locale.ROOT));
 // The same listener class serves back, speaker and camera, told apart only by the integer 0, 1 or
 // 2.
 backButton.setOnClickListener(new DialogClickListener2(this,0));
 String[] options = getResources().getStringArray(R.array.meeting_options);
 startLayout.setOnClickListener(new ShareClickListener(this,options,meetingId));
 shareLayout.setOnClickListener(new OptionClickListener(1,this,meetingId));
  speakerIcon.setOnClickListener(  new DialogClickListener2(this,1));
 cameraOffIcon.setOnClickListener( new DialogClickListener2(this,2));
  // Purchased users get no banner frame. Otherwise the frame shows only when shareCordBannerShow
  // is exactly "yes". The in-house banner is chosen when showMoreAppNative is "yes" and the list
  // is non-empty, and AdMob when the network is up; with "yes" and an empty list the frame stays
  // visible but empty.
  if (!MainApplication.isPurchased) {
 if (ActivityHolder.shareCordBannerShow.equals("yes")) {
  frameLayout.setVisibility(View.VISIBLE);
     if (ActivityHolder.showMoreAppNative.equals("yes")){

         if (RemoteConfigManagerLive_Video.moreapp_listlivevideo != null && RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0) {
             showMoreAppBanner();
         }
     }else {
         if (ActivityHolder.isNetworkConnected(this)) {
             loadAdMobBanner(this, ActivityHolder.bannerAdUnit, bannerLayout);
         }
     }
 }
 else {
      frameLayout.setVisibility(View.GONE);
 }
  }
  else {
      frameLayout.setVisibility(View.GONE);
  }

    EventLogger.logAnalyticsEvent(MainApplication.analytics,"Share_Video_Activity_onCreate");
 }
 @Override
 public void onResume() {
 super.onResume();
 ActivityHelper.applySavedLocale(this);


 initVideoStream();
 }
 @Override
    public void onRestart(){
     // Runs before super.onRestart; onResume follows and rebuilds the pipeline once more.
     initVideoStream();
      super.onRestart();
    }
 /**
  * Order matters: the factory is initialized before it is built, the texture helper exists before
  * the capturer is initialized, and initialization precedes startCapture. Any exception stops the
  * remaining steps, and objects already stored in fields are freed by the next releaseMedia.
  */
 public void initVideoStream() {
     if (webcamEnabled) {
         try {
             // Frees any earlier pipeline so repeated calls from onCreate, onRestart and onResume
             // do not leave a second capturer or factory running.
             releaseMedia();
             // Initialize PeerConnectionFactory.
             PeerConnectionFactory.InitializationOptions.Builder builder =
                     new PeerConnectionFactory.InitializationOptions.Builder(this);
             // Copies the builder's settings one by one and passes the native library name
             // explicitly: the one the app loads at start (MainApplication).
             PeerConnectionFactory.InitializationOptions initOptions = new PeerConnectionFactory.InitializationOptions(this, builder.fieldTrials,
                     builder.enableInternalTracer,
                     builder.nativeLibraryLoader,
                     "mediasoupclient_so",
                     builder.injectableLogger,
                     builder.loggableSeverity);
             // Must run before PeerConnectionFactory.builder() creates a factory.
             PeerConnectionFactory.initialize(initOptions);


             peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory();
             if (remoteVideoView != null) {
                 remoteVideoView.setMirror(true);
             }

             // Initialize the EGL context and SurfaceTextureHelper.
             EglContextHolder.ensureInitialized();

             // The capture thread renders into the shared EGL context, which ensureInitialized has
             // to set up first.
             surfaceTextureHelper =
                     SurfaceTextureHelper.create("CaptureThread", EglContextHolder.eglContext);
             if (surfaceTextureHelper == null) {
                 throw new NullPointerException("SurfaceTextureHelper is null");
             }

             // Create a camera capturer.
             Camera1Capturer capturer = createCameraCapturer();

             if (capturer == null) {
                 // A null capturer from createCameraCapturer means no camera was listed; it ends
                 // the build here through the catch below.
                 throw new NullPointerException("MeetCamera_CaptureCreate returned null");
             }
             videoCapturer = capturer;

             // Initialize the video source.
             if (peerConnectionFactory == null) {
                 throw new NullPointerException("Failed to create video source");
             }
             // The false argument marks the source as a camera feed rather than a screencast.
             videoSource = peerConnectionFactory.createVideoSource(false);

             // Initialize the capturer with the surface texture helper and observer.
             if (videoCapturer != null) {
                 videoCapturer.initialize(surfaceTextureHelper, getApplicationContext(),
                         videoSource.getCapturerObserver());
             }

             // Set the capture size and frame rate.
             if (videoCapturer != null) {

                 // Requests 480 by 640 pixels at 30 frames per second, a portrait size.
                 videoCapturer.startCapture(480, 640, 30);

             }

             // Create a video track and set the video view.
             if (peerConnectionFactory == null) {
                 throw new NullPointerException("Failed to create video track");
             }
             // The track id "100" is a local label; the track carries the frames the capturer
             // pushes into videoSource.
             VideoTrack videoTrack = peerConnectionFactory.createVideoTrack("100", videoSource);
             if (remoteVideoView != null) {
                 remoteVideoView.OooO0o(videoTrack);
             }
         } catch (Exception e) {
             e.getMessage();
         }
     } else {
         // Handle the case when webcam is not enabled.
         if (remoteVideoView != null) {

             // The webcam-off path makes the same pair of view calls that onPause and onDestroy
             // make before releasing.
             remoteVideoView.OooO0oo();
         }
         if (remoteVideoView != null) {

             remoteVideoView.OooO0oO();
         }
     }
 }
    /**
     * Two passes give priority: the first device in list order for which OooO0OO is true, else the
     * first for which it is false. With names [A, B] and OooO0OO true only for B, B is returned.
     * Null comes back only when the device list is empty.
     */
    public static Camera1Capturer createCameraCapturer() {
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        String[] names = enumerator.getDeviceNames();

        // First, try the cameras that pass the facing check
        for (String name : names) {
            if (enumerator.OooO0OO(name)) {
                return (Camera1Capturer) enumerator.createCapturer(name, null);
            }
        }

        // Otherwise, fall back to the remaining cameras
        for (String name : names) {
            if (!enumerator.OooO0OO(name)) {
                return (Camera1Capturer) enumerator.createCapturer(name, null);
            }
        }

        return null; // No camera found
    }


    /**
     * Stops capture before disposing the capturer, then the texture helper, the source and the
     * factory. Each field is nulled, so the second call from onDestroy after onPause skips those
     * parts. The two static calls at the end always run, even when no factory was built.
     */
    public void releaseMedia() {
     if (videoCapturer != null) {
         try {
             videoCapturer.stopCapture();
         } catch (InterruptedException e) {
             // Inside initVideoStream the wrapped exception is caught by its catch block; from
             // onPause or onDestroy it propagates.
             throw new RuntimeException(e);
         }
         videoCapturer.dispose();
         videoCapturer = null;
     }
     if (surfaceTextureHelper != null) {
         surfaceTextureHelper.dispose();
         surfaceTextureHelper = null;
     }
     if (videoSource != null) {
         videoSource.dispose();
         videoSource = null;
     }
     if (peerConnectionFactory != null) {
         peerConnectionFactory.OooOOO0();
         peerConnectionFactory.OooO();
         peerConnectionFactory = null;
     }
     PeerConnectionFactory.OooOOO();
     PeerConnectionFactory.OooOO0o();

 }
 @Override
 public void onPause() {
 // View calls come before releaseMedia, and releaseMedia before super.onPause.
 remoteVideoView.OooO0oo();
 remoteVideoView.OooO0oO();

 releaseMedia();
 super.onPause();
 }
 @Override
 public void onDestroy() {
 remoteVideoView.OooO0oo();
 remoteVideoView.OooO0oO();

 releaseMedia();

 super.onDestroy();
 }
    public Dialog dialog;
public LinearLayout bannerLayout;
    public AdView adView;
    public FrameLayout frameLayout;
    /**
     * Rotates through the remote app list using the static ActivityHolder.bannerIndex, shared
     * across screens. The index advances before display, so it wraps on reaching the size: with 3
     * apps and index 2, it becomes 3, wraps to 0, and app 0 is shown. Callers must ensure the list
     * is non-empty.
     */
    public void showMoreAppBanner() {
        @SuppressLint("InflateParams") View bannerView = getLayoutInflater().inflate(R.layout.banner_clone, null);

        ImageView imgApp = bannerView.findViewById(R.id.app_icon);
        TextView txtTitle = bannerView.findViewById(R.id.app_title);
        TextView txtDescription = bannerView.findViewById(R.id.app_des);
        Button btnAction = bannerView.findViewById(R.id.button_action);

        // Clears the slot so repeated calls show one banner, not a stack.
        bannerLayout.removeAllViews();
        bannerLayout.addView(bannerView);

        // Move to the next banner
        ActivityHolder.bannerIndex++;
        if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() == ActivityHolder.bannerIndex) {
            // Start from beginning if we've reached the end
            ActivityHolder.bannerIndex = 0;
        }

        // Copied into a final local so both click handlers open the app that is displayed, even if
        // bannerIndex changes later.
        int currentIndex = ActivityHolder.bannerIndex;
        Glide.with(this).load(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(currentIndex).getAppIcon()).into(imgApp);
        txtTitle.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(currentIndex).getAppName());
        txtDescription.setText(RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(currentIndex).getAppDescription());
        btnAction.setText("Install");

        bannerView.setOnClickListener(v -> openUrl(this, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(currentIndex).getAppLink()));

        btnAction.setOnClickListener(v -> openUrl(this, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(currentIndex).getAppLink()));
    }

    /**
     * The string is parsed as a full URI, not a bare package name; with no app to handle it the
     * exception is logged and nothing opens.
     */
    public void openUrl(Context context, String packageName) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("MissingPermission")
    public void loadAdMobBanner(Context context, String adUnitId, LinearLayout bannerLayout) {
        adView = new AdView(context);
        adView.setAdUnitId(adUnitId);

        Bundle extras = new Bundle();
        // Passes the content-rating cap from ActivityHolder through the AdMob adapter's network
        // extras.
        extras.putString("max_ad_content_rating", ActivityHolder.maxAdContentRating);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // Size and unit id must both be set before loadAd.
        adView.setAdSize(getAdSize());

        adView.loadAd(adRequest);
        // The new AdView is not added to bannerLayout here; the layout is handed to the listener
        // together with the context.
        adView.setAdListener(new ShareBannerAdListener(this, bannerLayout, context));
    }

    /**
     * Converts the slot width from pixels to dp for an adaptive anchored banner. Before layout the
     * slot width is 0, so the screen width is used: 1080 px at density 2.75 gives 392.7, truncated
     * to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = bannerLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The analytics event is logged after super.onBackPressed, which starts finishing the
        // activity.
        EventLogger.logAnalyticsEvent(MainApplication.analytics,"Share_Video_Activity_onBackPressed");
    }
}
