/*
 * Sets up the process when the app starts. attachBaseContext installs the extra dex files first;
 * onCreate then initializes the WebRTC native layer, starts the call audio controller, and
 * replaces the shared HTTP client. It goes on to create the image cache, prefs, ads, analytics and
 * a notification channel, builds the billing manager, and turns on Firebase messaging and its
 * token request. The static fields instance, billingManager, isPurchased, analytics and appPrefs
 * are how the rest of the app reaches this state, and they hold their values only once onCreate
 * has reached the line that sets each one. Several steps depend on the order they run in:
 * AppOptions.initialize must come before both FirebaseMessaging lookups, and billingManager must
 * be assigned before its callback is built.
 */
package com.telsaren.livevideochatcall.util;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.AudioController;
import com.telsaren.livevideochatcall.AudioDevice;
import com.telsaren.livevideochatcall.AudioFocusListener;
import com.telsaren.livevideochatcall.AppOptions;
import com.telsaren.livevideochatcall.AppPrefs;
import com.telsaren.livevideochatcall.ActivityHolder;
import com.telsaren.livevideochatcall.ActivityLifecycleTracker;
import com.telsaren.livevideochatcall.CallbackDispatcher;
import com.telsaren.livevideochatcall.BillingClientBuilder;
import com.telsaren.livevideochatcall.BillingManager;
import com.telsaren.livevideochatcall.ContinuationKey;
import com.telsaren.livevideochatcall.DispatchRunnable;
import com.telsaren.livevideochatcall.EventBus;
import com.telsaren.livevideochatcall.EventHandler;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.HttpRequestExecutor;
import com.telsaren.livevideochatcall.ImageCache;
import com.telsaren.livevideochatcall.InitRunnable;
import com.telsaren.livevideochatcall.MeetingFactory;
import com.telsaren.livevideochatcall.MessagingAutoInit;
import com.telsaren.livevideochatcall.MultiDexHelper;
import com.telsaren.livevideochatcall.MultiTypeDispatcher;
import com.telsaren.livevideochatcall.MultiTypeHandler;
import com.telsaren.livevideochatcall.NativeLogger;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.SeverityMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ThreadUtils;

public final class MainApplication extends Application {
    public static final ArrayList activities = new ArrayList();
    public static MainApplication instance;
    public static BillingManager billingManager;
    /**
     * Loaded from the saved flag "IS_PURCHASE_Meet" in onCreate; false until then.
     */
    public static boolean isPurchased;

    public static FirebaseAnalytics analytics;

    public static AppPrefs appPrefs;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // The install is skipped when MultiDexHelper.installed is already true. A failure to read
        // the ApplicationInfo skips the install quietly, but any exception from install itself
        // stops startup with a RuntimeException.
        if (!MultiDexHelper.installed) {
            try {
                ApplicationInfo info;
                try {
                    info = context.getApplicationInfo();
                } catch (RuntimeException unused) {
                    info = null;
                }
                if (info != null) {
                    MultiDexHelper.install(context, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    public final void onCreate() {
        super.onCreate();


        Context context = getApplicationContext();

        String tag = MeetingFactory.tag;
        Application appContext = (Application) context;
        NativeLogger nativeLogger = new NativeLogger();
        // LS_NONE is used as the severity. The injectable logger is created only if SeverityMapper
        // returns a mapping for that severity; otherwise null is passed to WebRTC.
        Logging.Severity severity = Logging.Severity.LS_NONE;
        NativeLogger.logger = nativeLogger;

        PeerConnectionFactory.InitializationOptions.Builder optionsBuilder = new PeerConnectionFactory.InitializationOptions.Builder(appContext);
        optionsBuilder.enableInternalTracer = false;
        MultiTypeHandler injectableLogger;
        if (SeverityMapper.mapSeverity(severity) != null) {
            injectableLogger = new MultiTypeHandler(9);
        } else {
            injectableLogger = null;
        }
        optionsBuilder.injectableLogger = injectableLogger;
        optionsBuilder.loggableSeverity = severity;

        // This must run before any PeerConnectionFactory is built. The library name argument tells
        // the native loader to load mediasoupclient_so instead of the default WebRTC library.
        PeerConnectionFactory.initialize(new PeerConnectionFactory.InitializationOptions(appContext, optionsBuilder.fieldTrials, optionsBuilder.enableInternalTracer, optionsBuilder.nativeLibraryLoader, "mediasoupclient_so", injectableLogger, severity));

        MeetingFactory.appContext = context;
        appContext.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(1));
        AudioController audioController = new AudioController(context);
        MeetingFactory.audioController = audioController;
        // The first route update runs before a dispatcher is attached; the block below attaches
        // one and updates the route again.
        audioController.updateRoute();

        AudioController audioController2 = MeetingFactory.audioController;
        MultiTypeDispatcher showPushNotificationHandler = new MultiTypeDispatcher(7);
        // Throws if not called on the main thread; onCreate runs there, and the audio start-up
        // below depends on it.
        ThreadUtils.checkIsOnMainThread();

        // State 3 marks the controller as started, so this set-up block runs at most once per
        // controller.
        if (audioController2.state != 3) {
            audioController2.dispatcher = showPushNotificationHandler;
            audioController2.state = 3;

            AudioManager audioManager = audioController2.audioManager;
            audioManager.getMode();
            audioManager.isSpeakerphoneOn();
            audioManager.isMicrophoneMute();

            boolean hasWiredHeadset = false;
            // Flag 3 is GET_DEVICES_ALL, so both input and output devices are scanned.
            AudioDeviceInfo[] devices = audioManager.getDevices(3);
            AudioDeviceInfo[] audioDeviceInfoArr = devices;
            int length = audioDeviceInfoArr.length;
            int i = 0;
            // The scan stops at the first match: for the devices [built-in speaker, wired headset,
            // Bluetooth], it sets the flag at index 1 and breaks.
            while (true) {
                boolean z = false;
                if (i >= length) {
                    break;
                }
                AudioDeviceInfo audioDeviceInfo = audioDeviceInfoArr[i];
                int type = audioDeviceInfo.getType();
                // 3 = wired headset, 11 = USB device
                if ((type == 3 || type == 11) != false) {
                    z = true;
                }
                if (z) {
                    hasWiredHeadset = true;
                    break;
                }
                i++;
            }

            audioController2.wiredHeadset = hasWiredHeadset;

            AudioFocusListener audioFocusListener = new AudioFocusListener();
            // Stream 0 is the voice-call stream and 2 asks for transient focus, held while the
            // call audio is active.
            audioManager.requestAudioFocus(audioFocusListener, 0, 2);
            // Mode 3 is MODE_IN_COMMUNICATION, the audio mode for VoIP calls; the microphone is
            // then unmuted if it was muted.
            audioManager.setMode(3);
            if (audioManager.isMicrophoneMute()) {
                audioManager.setMicrophoneMute(false);
            }
            AudioDevice audioDevice = AudioDevice.NONE;
            audioController2.preferredDevice = audioDevice;
            audioController2.activeDevice = audioDevice;
            audioController2.pendingDevices.clear();

            // On API 31 and later, an InitRunnable is posted to this thread's Handler with a
            // shared one-element flag array; earlier versions start deviceRouter directly.
            if (Build.VERSION.SDK_INT >= 31) {
                boolean[] zArr = {false};
                Handler handler = new Handler();
                handler.post(new InitRunnable(audioController2, zArr, handler, 0));
            } else {
                audioController2.deviceRouter.start();
            }

            audioController2.updateRoute();

            // The controller's receiver is registered for headset plug and unplug broadcasts.
            audioController2.context.registerReceiver(audioController2.headsetReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
        }


        Context context2 = getApplicationContext();
        Context context3 = context2.getApplicationContext();
        OkHttpClient builder = HttpRequestExecutor.httpClient;
        // Replaces the shared client with one that has a 10485760-byte cache (10 × 1024 × 1024 =
        // 10 MiB) in the "cache_an" cache folder and 60-second connect, read and write timeouts.
        HttpRequestExecutor.httpClient = new OkHttpClient().newBuilder().cache(new Cache(new File(context3.getCacheDir(), "cache_an"), 10485760L)).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        CallbackDispatcher.warmUp();



        // Double-checked locking: the outer check avoids taking the lock on later calls, and the
        // inner check ensures only one thread creates the instance. A maxSize of zero or less
        // throws and aborts startup.
        if (ImageCache.instance == null) {
            synchronized (ImageCache.class) {
                if (ImageCache.instance == null) {
                    if (ImageCache.maxSize <= 0) {
                        throw new IllegalArgumentException("maxSize <= 0");
                    }
                    new LinkedHashMap(0, 0.75f, true);
                    ImageCache imageCache2 = new ImageCache();
                    new HashMap();
                    new HashMap();
                    Looper myLooper = Looper.getMainLooper();
                    new Handler(myLooper);
                    new BitmapFactory.Options();
                    ImageCache.instance = imageCache2;
                }
            }
        }


        // Code that reads MainApplication.instance before this line sees null.
        instance = this;
        // An AppPrefs created earlier is reused; otherwise one is built from this application.
        if(AppPrefs.instance==null){
            AppPrefs.instance = new AppPrefs(this);
        }

        appPrefs = AppPrefs.instance;

        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = new ActivityHolder(14, false);
        }


        MobileAds.initialize(this);

        analytics = FirebaseAnalytics.getInstance(this);
        this.getString(R.string.app_name);
        String CHANNEL_ID = "your_notification_channel_id";
        String CHANNEL_NAME = "Screen Capture Service";
        // Notifications posted on this channel id use default importance, unlike the
        // high-importance push channel.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager =  getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);



        isPurchased = ActivityHolder.instance.getSavedBoolean(this, "IS_PURCHASE_Meet");
        BillingClientBuilder builder2 = new BillingClientBuilder(this);
        builder2.continuationKey = new ContinuationKey(28);
        builder2.typeHandler = new MultiTypeHandler(3);
        BillingManager billingManager2 = builder2.build();
        MainApplication.billingManager = billingManager2;

        billingManager2.setCallback( new CallbackDispatcher(MainApplication.billingManager, this, 15, false));


        // Must come before the AppOptions.defaultOptions() calls below, which both
        // FirebaseMessaging lookups use.
        AppOptions.initialize(this);


        // Enable messaging auto-init and persist the setting
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(AppOptions.defaultOptions());
        }
        MessagingAutoInit autoInit = messaging.autoInit;
        // Holding the autoInit lock keeps the steps below together: detach any existing event
        // handler, save auto_init = true in the "com.google.firebase.messaging" preferences, then
        // set autoInitEnabled. checkNotDeleted throws if the app instance has been deleted.
        synchronized (autoInit) {
            autoInit.initialize();
            EventHandler eventHandler = (EventHandler) autoInit.eventHandler;
            if (eventHandler != null) {
                ((EventBus) autoInit.subscriber).unsubscribe(eventHandler);
                autoInit.eventHandler = null;
            }
            AppOptions firebaseApp = ((FirebaseMessaging) autoInit.messaging).firebaseApp;
            firebaseApp.checkNotDeleted();
            SharedPreferences.Editor editor = firebaseApp.applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
                    .edit();
            editor.putBoolean("auto_init", true);
            editor.apply();
            ((FirebaseMessaging) autoInit.messaging).OooO0o();
            autoInit.autoInitEnabled = Boolean.TRUE;
        }

        // Request the messaging token
        FirebaseMessaging tokenMessaging;
        synchronized (FirebaseMessaging.class) {
            tokenMessaging = FirebaseMessaging.getInstance(AppOptions.defaultOptions());
        }
        // The token request runs on the messaging init executor; the DispatchRunnable is given
        // this completion source, and the ContinuationKey listener runs once its task completes.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        DispatchRunnable runnable2 = new DispatchRunnable(14, tokenMessaging, taskCompletionSource);
        tokenMessaging.initExecutor.execute(runnable2);
        taskCompletionSource.getTask().addOnCompleteListener(new ContinuationKey(27));




        boolean b = SplashActivity.paused;

        EventLogger.logAnalyticsEvent(MainApplication.analytics, "MainApplication_onCreate");
    }
}
