package com.telsaren.livevideochatcall;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback/adapter object; the kind field selects which role an instance plays.
public class MeetingCallbackRegistry implements ContentInfoSource, ProfileInstallCallback, ActivityResultHandler, CrashBreadcrumbSource, OnSuccessListener, OnFailureListener, OnCanceledListener, AnalyticsEventSink, ValueObserver, BillingSetupListener, ChildBoundsCallback, InitializerFactory, OptionReader, PageScrollListener, ResultSupplier, ScrollStateListener, OnCompleteListener {
    public static MeetingCallbackRegistry sharedInstance;
    public static String interstitialAdUnit="YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String appOpenAdUnit="YOUR_APP_OPEN_AD_UNIT_ID";
    public static String nativeAdUnit="YOUR_NATIVE_AD_UNIT_ID_2";
    public static String nativeAdUnitOne="YOUR_NATIVE_AD_UNIT_ID_1";
    public static String nativeAdUnitFive ="YOUR_NATIVE_AD_UNIT_ID_5";
    public static String nativeAdUnitFour ="YOUR_NATIVE_AD_UNIT_ID_4";

    public static String nativeAdUnitFiveAlt = "YOUR_NATIVE_AD_UNIT_ID_5";

    public static String nativeAdUnitThree = "YOUR_NATIVE_AD_UNIT_ID_3";


    public static String rewardedAdUnit="YOUR_REWARDED_AD_UNIT_ID";

    public static String nativeAdUnitOneAlt="YOUR_NATIVE_AD_UNIT_ID_1";
    public static String bannerAdUnit="YOUR_BANNER_AD_UNIT_ID";

    public static String flagStrA="no";
    public static String optInFlagA="yes";
    public static boolean flagBoolA;
    // Selects the role of this instance (constructor argument or fixed per constructor).
    public final int kind;

    /**
     * Its runtime type must match what the methods used for this kind cast it to. A mismatch
     * surfaces as a ClassCastException only when such a method is called.
     */
    public Object delegate;

    public static String flagStrB="no";
    public static String flagStrC="no";
    public static String playStoreUrlPrefix ="https://play.google.com/store/apps/details?id=";
    public static String flagStrD="yes";
    public static String flagStrE="no";
    public static String flagStrF="no";
    public static String ratingCode="PG";
    public static boolean flagBoolB;
    public static boolean flagBoolC;
    public static boolean flagBoolD;
    public static int pendingResultCode=-1;
    public static String flagStrG="no";
    public static String flagStrH="no";
    public static String flagStrI="no";
    public static String flagStrJ="no";
    public static String flagStrK="no";
    public static String flagStrL="no";
    public static String flagStrM="no";
    public static String flagStrN="no";
    public static String flagStrO="no";
    public static String emptyStrA="";
    public static String emptyStrB="";
    public static String flagStrP="yes";
    public static String flagStrQ="yes";
    public static String flagStrR="yes";
    public static String flagStrS="yes";
    public static boolean flagBoolE;
    public static boolean flagBoolF;
    public static NativeAd cachedNativeAd;
    public static String flagStrT="yes";
    public static boolean flagBoolG;
    public static String flagStrU="no";
    public static String flagStrV="yes";
    public static String flagStrW="no";
    public static NativeAd cachedNativeAdAlt;
    public static boolean flagBoolH;
    public static String flagStrX="no";
    public MeetingCallbackRegistry(EditText editText) {
        this.kind = 10;
        ActivityHelper.checkNotNull(editText, "editText cannot be null");
        this.delegate = new EditTextWrapper(editText);
    }

    public MeetingCallbackRegistry(CodedOutputWriter codedoutputstreamwriter) {
        this.kind = 5;
        ArgumentChecks.checkNotNull(codedoutputstreamwriter, "output");
        this.delegate = codedoutputstreamwriter;
        // The back-reference lets writeGroupField hand this same wrapper to the schema, so nested
        // fields go to the same writer.
        codedoutputstreamwriter.wrapper = this;
    }

    public MeetingCallbackRegistry(InitializerEntry[] initializers) {
        this.kind = 15;

        NullChecks.requireNonNullNamed(initializers, "initializers");
        this.delegate = initializers;
    }

    /**
     * The caller must pair the kind with a delegate of the type the intended methods expect.
     * Nothing here checks the pairing.
     */
    public MeetingCallbackRegistry(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Leaves delegate null. Only methods that check for null or fill it lazily can run on such an
     * instance: the preference accessors, hideKeyboard, requestFocusView and onMessage.
     * attachLogger also fills it.
     */
    public MeetingCallbackRegistry(int i, boolean z) {
        this.kind = i;
    }

    public MeetingCallbackRegistry(int i) {
        this.kind = i;
        switch (this.kind) {
            case 16:
                this.delegate = new HashSet();
                return;
            case 17:

                this.delegate = new HashMap();
                MeetingEventListener listener = new MeetingEventListener(this, 1);
                // Constructing a kind-17 instance adds a listener to the global list as a side
                // effect.
                ListenerRegistry.listeners.add(listener);
                return;
            case 19:
                ClientConfigBuilder configBuilder = new ClientConfigBuilder();
                this.delegate = configBuilder;
                // Every client built from this config sends the User-Agent header.
                configBuilder.addHeader("User-Agent", UserAgentInfo.value);


                return;

            default:
                // A count of one means the first onSuccess, onFailure or onCanceled releases every
                // waiter. Later calls have no further effect.
                this.delegate = new CountDownLatch(1);

                return;
        }
    }

    // Builds the network cache file name; over-long names are replaced by their MD5 hex digest.
    public static String cacheFileName(String str, CacheFileExtension extension, boolean z) {
        String suffix = extension.suffix;
        if (z) {
            // Names written with z set carry ".temp" before the suffix. findCachedFile always
            // looks up names without it, so a file still being written by writeCacheFile is never
            // returned by a lookup.
            suffix = EventLogger.concatStrings(".temp", suffix);
        }
        // Every run of non-word characters is dropped. Keys that differ only in punctuation or
        // slashes therefore map to the same file.
        String replaceAll = str.replaceAll("\\W+", "");
        // The cap keeps the whole name within 255 characters. The prefix "lottie_cache_" is 13
        // characters and the stem plus suffix is at most 242, so the total is at most 255. For a
        // 5-character suffix the stem may be at most 237 characters.
        int length = 242 - suffix.length();
        if (replaceAll.length() > length) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // "%02x" pads to two digits, so the 16-byte MD5 digest always becomes 32 hex
                    // characters. Leading zero nibbles are kept.
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 isn't available, the stem is truncated to the cap instead. Long keys that
                // share the same first characters then collide.
                replaceAll = replaceAll.substring(0, length);
            }
        }
        return StringJoiner.join("lottie_cache_", replaceAll, suffix);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no network is active, or the lookup threw, this counts as offline. A network that
        // is still connecting counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    public static void publishToPubSub(String topic, String message, PublishOptions options) {
        // If building the options fails, publishing still goes ahead with whatever keys were added
        // before the failure.
        JSONObject optionsObject = new JSONObject();
        try {
            optionsObject.put("persist", options.persist);
            JSONArray sendOnlyArray = new JSONArray();

            optionsObject.put("sendOnly", sendOnlyArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CallSession2 callSession = ListenerRegistry.callSession;
        // Throws NullPointerException when there is no call session, before any request is
        // attempted.
        callSession.getClass();
        ErrorReporter.ensureReady();
        try {
            ProtooClient protooClient = callSession.protooClient;
            // Without a joined meeting nothing is published, and every listener receives error
            // 3001.
            if (protooClient != null) {
                JSONObject jSONObject = new JSONObject();
                JsonUtils.put(jSONObject, "topic", topic);
                JsonUtils.put(jSONObject, "message", message);
                JsonUtils.put(jSONObject, "payload", null);
                JsonUtils.put(jSONObject, "options", optionsObject);
                protooClient.request("pubsubPublish", jSONObject);
            } else {
                JSONObject errorObject = ErrorFactory.fromCode(3001);
                if (errorObject != null) {
                    try {
                        HashMap hashMap = new HashMap();
                        hashMap.put("error", "Error in PubSub.publish() :: Action performed before meeting joined");
                        Logger2.logWithData(errorObject.getString("message"), "ERROR", hashMap, true);
                        Iterator it = ListenerRegistry.listeners.iterator();
                        while (it.hasNext()) {
                            ((MeetingEventListener) it.next()).onError(errorObject);
                        }
                    } catch (JSONException e) {
                        ErrorReporter.reportJsonError();
                    }
                }
            }
        } catch (Exception e2) {
            Logger2.log("error in pubsubPublish() \n " + e2.getMessage(), "ERROR");
            e2.printStackTrace();
            CallSession2.reportException(e2);
            e2.getMessage();
            ((RoomSession) callSession.roomSession).handleFailure();
        }
    }

    public static String bundleToJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject parametersObject = new JSONObject();
        for (String key : bundle.keySet()) {
            parametersObject.put(key, bundle.get(key));
        }
        jsonObject.put("name", eventName);
        jsonObject.put("parameters", parametersObject);
        return jsonObject.toString();
    }

    @Override
    public void attachLogger(CrashBreadcrumbHandler observer) {
        this.delegate = observer;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public void setResultCode2(int code, Serializable throwable) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable error = (Throwable) throwable;
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public void onActivityResultData(Object resultData) {
        SplashActivity activity;
        switch (this.kind) {
            case 13:
                ResultPayload payload = (ResultPayload) resultData;
                androidx.fragment.app.OooOOO fragmentHost = (androidx.fragment.app.OooOOO) this.delegate;
                // Pending launches are consumed in FIFO order. A result arriving with no pending
                // record, or whose fragment can no longer be found by its who key, is dropped.
                LaunchedFragmentRecord record = (LaunchedFragmentRecord) fragmentHost.OooOooO.pollFirst();
                if (record != null) {
                    String str = record.who;
                    Fragment fragment = fragmentHost.OooO0OO.OooO0OO(str);
                    if (fragment == null) {
                        return;
                    }
                    fragment.onActivityResult(record.requestCode, payload.resultCode, payload.data);
                    return;
                }
                return;
            default:
                ResultPayload splashPayload = (ResultPayload) resultData;

                activity = (SplashActivity) delegate;

                activity.onActivityResult(activity.pendingRequest, splashPayload.resultCode, splashPayload.data);

                // Resetting to -1 after delivery keeps a later result from reusing a request code
                // that was already handled.
                activity.pendingRequest = -1;
                return;
        }
    }
    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onMessage(Bundle bundle, String messageReceived) {
        CrashBreadcrumbHandler breadcrumbHandler = (CrashBreadcrumbHandler) delegate;
        if (breadcrumbHandler != null) {
            try {
                String str = bundleToJson(bundle, messageReceived);
                String message1 = "$A$:" + str;
                CrashCore core = breadcrumbHandler.core;
                // The breadcrumb time is in milliseconds since core.startTime, not wall-clock
                // time. The log write runs on the controller's worker, so this method returns
                // without waiting for it.
                long currentTimeMillis = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                controller.worker.submit(new BreadcrumbLogTask(controller, currentTimeMillis, message1));
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public int indexOfChild(View view) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // Returns a coordinate, not an index: decorated top minus top margin. For example, 120 - 8
        // = 112.
        return layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public void onIntegerReceived(Object value) {
        Integer intOrNull = (Integer) value;
        NullChecks.requireNonNull(intOrNull);
        int intValue = intOrNull.intValue();
        OnetoOneActivity onetoOneActivity = (OnetoOneActivity) this.delegate;
        // The value is stored before the task is posted, so the task reads the new value. A null
        // value throws before anything changes.
        onetoOneActivity.receivedValue = intValue;
        onetoOneActivity.pendingTask = new ActivityTask(onetoOneActivity, 17);
        onetoOneActivity.handler.post(onetoOneActivity.pendingTask);
    }
    @Override
    public void onBillingResult(BillingResultInfo billingResult) {
        NullChecks.requireNonNullNamed(billingResult, "billingResult");
        // Only a zero response code starts the subscription query; any other code is ignored.
        if (billingResult.responseCode == 0) {
            Purchase_activity_ltalk purchase_activity = (Purchase_activity_ltalk) this.delegate;
            BillingConnection billingConnection = purchase_activity.billingConnection;
            NullChecks.requireNonNull(billingConnection);

            PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder();
            queryBuilder.productType = "subs";

            billingConnection.queryPurchases(queryBuilder.build(), new PurchaseQueryListener(12));
        }
    }
    @Override
    public void onFloatValue(int index, float value) {
    }

    @Override
    public void onPositionChanged(int index) {
    }

    @Override
    public ManagedModel findInitializer(Class clazz, CreationOptions creationExtras) {
        InitializerEntry[] entries = (InitializerEntry[]) this.delegate;
        int length = entries.length;
        ManagedModel model = null;
        int i = 0;
        while (i < length) {
            InitializerEntry entry = entries[i];
            if (NullChecks.objectsEqual(entry.modelClass, clazz)) {
                Object created = entry.factory.invoke(creationExtras);
                model = created instanceof ManagedModel ? (ManagedModel) created : null;
            }
            i++;
        }
        if (model != null) {
            return model;
        }
        throw new IllegalArgumentException("No initializer set for given class " + clazz.getName());
    }

    @Override
    public Object apply() {
        androidx.activity.result.OooO00o result = (androidx.activity.result.OooO00o) this.delegate;
        return result;
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        TaskContinuation continuation = (TaskContinuation) delegate;
        // The exception is checked first. A cancelled task that has no exception cancels the
        // continuation, and any other outcome resumes it with the result.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(ResultFailures.createFailure(exception));
        }


    }

    @Override
    public void onFailure( Exception exception) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onSuccess(Object value) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public int getChildCount() {
        // Returns the top padding, which is the start of the content area.
        return ((RecyclerView.LayoutManager) delegate).getPaddingTop();
    }

    public boolean getSavedBoolean(Context context, String str) {
        MeetingCallbackRegistry j = this;
        // The context is used only on the first call. Afterwards the cached preferences are reused
        // even if another context is passed.
        if (((SharedPreferences) j.delegate) == null) {
            j.delegate = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return ((SharedPreferences) j.delegate).getBoolean(str, false);
    }

    public ClientHolder buildHttpClient() {
        ClientConfigBuilder configBuilder = (ClientConfigBuilder) delegate;
        // Throws NullPointerException right away if no builder is set as the delegate.
        configBuilder.getClass();
        OkHttpClient.Builder connectionPool = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new DispatcherThreadFactory())));
        connectionPool.callTimeout(Duration.ofNanos(configBuilder.callTimeoutNanos));

        configBuilder.sslConfig.getClass();

        SSLContext sSLContext;
        try {
            sSLContext = SSLContext.getInstance("TLS");
            sSLContext.init(null, null, null);
        } catch (NoSuchAlgorithmException |
                 KeyManagementException e) {
            throw new IllegalArgumentException(e);
        }

        Headers.Builder builder = configBuilder.headersBuilder;
        // Headers are null when no header was ever added to the builder.
        Headers build = builder != null ? builder.build() : null;

        Object obj = ApiClient.sharedState;
        ApiClient StandardFileSystem;
        OkHttpClient client = connectionPool.build();
        RequestHandler fileTypeDetector = configBuilder.requestHandler;
        String storageDirectoryPath = configBuilder.endpointUrl;
        String endpoint =configBuilder.clientName;
        String apiKey = configBuilder.clientKey;
        StandardFileSystem = new ApiClient(endpoint, apiKey, client, fileTypeDetector, storageDirectoryPath, build);

        return new ClientHolder(StandardFileSystem, 1);
    }

    /**
     * Lookup order is JSON, then ZIP, then GZIP, and the first existing file wins. Returns null
     * when none exists.
     */
    public File findCachedFile(String str) {
        File file = (new File(getNetworkCacheDir(), cacheFileName(str, CacheFileExtension.JSON, false)));
        if (file.exists()) {
            return file;
        }

        File file2 = (new File(getNetworkCacheDir(), cacheFileName(str, CacheFileExtension.ZIP, false)));
        if (file2.exists()) {
            return file2;
        }
        File file3 = (new File(getNetworkCacheDir(), cacheFileName(str, CacheFileExtension.GZIP, false)));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager;
        View view = (View)delegate;
        // Does nothing when no view is set.
        if (view != null) {
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


    public void uncaughtException(SettingsSource settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) delegate;
        // Holding the controller's lock serializes crashes arriving from several threads. The
        // crashing thread blocks until the task finishes, and any failure while waiting is
        // ignored.
        synchronized (controller) {
            Objects.toString(th);
            String name = thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);

            long currentTimeMillis = System.currentTimeMillis();

            Task task = controller.worker.submitTask(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settingsProvider));

            try {
                TaskAwaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    public File getNetworkCacheDir() {
        NetworkCacheProvider provider = (NetworkCacheProvider)delegate;
        // Called on every lookup and write. A plain file sitting at the directory's path is
        // deleted so that mkdirs can create the directory.
        File file = new File(((Context) provider.appContext).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Enum values are encoded like int32 varints.
     */
    public void writeEnumField(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeInt32(i, i2);
    }

    public void setEndpoint(String str) {
        ClientConfigBuilder configBuilder = (ClientConfigBuilder) delegate;
        configBuilder.getClass();
        URI create;
        try {
            create = new URI(str);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid endpoint, must be a URL: " + str, e);
        }
        if (create.getScheme() == null || (!create.getScheme().equals("http") && !create.getScheme().equals("https"))) {
            throw new IllegalArgumentException("Invalid endpoint, must start with http:// or https://: " + create);
        }
        // Stores the string form of the parsed URI rather than the raw input.
        configBuilder.endpointUrl = create.toString();
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView)delegate;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            // The child is detached and its animation cleared before it is removed. A null child
            // means no view sits at that index, and removal is still attempted with the same
            // index.
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);

    }

    public void requestFocusView() {
        View view = (View)delegate;
        if (view == null) {
            return;
        }
        View findFocus;

        // A view that is not a text editor, outside edit mode, uses whatever currently has focus
        // in its window. An editor view requests focus for itself.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            findFocus = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            findFocus = view;
        }
        if (findFocus == null) {
            findFocus = view.getRootView().findViewById(android.R.id.content);
        }
        // Nothing is posted unless the chosen view's window has focus.
        if (findFocus == null || !findFocus.hasWindowFocus()) {
            return;
        }
        findFocus.post(new ViewRunnable(2, findFocus));
    }

    public List subscribeToPubSub(String str, PubSubCallback pubSubCallback) {
        JSONArray jSONArray;

        ArrayList arrayList = new ArrayList();
        HashMap hashMap = (HashMap) this.delegate;
        // A callback already registered for the topic returns an empty list and sends no server
        // request.
        if (!hashMap.containsKey(str)) {
            hashMap.put(str, new ArrayList());
        }
        if (((List) hashMap.get(str)).contains(pubSubCallback)) {
            return Collections.emptyList();
        }
        CallSession2 callSession = ListenerRegistry.callSession;
        callSession.getClass();
        ErrorReporter.ensureReady();
        try {
            ProtooClient protooClient = callSession.protooClient;
            // A null client means the meeting hasn't been joined. Error 3001 then goes to every
            // registered listener and no request is sent.
            if (protooClient != null) {
                JSONObject jSONObject = new JSONObject();
                JsonUtils.put(jSONObject, "topic", str);
                // The subscribe reply may carry earlier messages under "messages". A missing array
                // leaves jSONArray null.
                jSONArray = JsonUtils.toJsonObject(protooClient.request("pubsubSubscribe", jSONObject)).optJSONArray("messages");
            } else {
                JSONObject errorObject = ErrorFactory.fromCode(3001);
                if (errorObject != null) {
                    try {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("error", "Error in PubSub.Subscribe() :: Action performed before meeting joined");
                        Logger2.logWithData(errorObject.getString("message"), "ERROR", hashMap2, true);
                        Iterator it = ListenerRegistry.listeners.iterator();
                        while (it.hasNext()) {
                            ((MeetingEventListener) it.next()).onError(errorObject);
                        }
                    } catch (JSONException e) {
                        ErrorReporter.reportJsonError();
                    }
                }
                jSONArray = null;
            }
        } catch (Exception e2) {
            Logger2.log("error in pubsubSubscribe() \n " + e2.getMessage(), "ERROR");
            e2.printStackTrace();
            CallSession2.reportException(e2);
            e2.getMessage();
            ((RoomSession) callSession.roomSession).handleFailure();
            jSONArray = null;
        }
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    // A malformed message is logged and skipped, and the remaining messages are
                    // still returned.
                    arrayList.add(PubSubMessage.fromJson(jSONArray.getJSONObject(i)));
                } catch (JSONException e3) {
                    Logger2.log("Error in subscribe() \n " + e3.getMessage(), "ERROR");
                    e3.printStackTrace();
                }
            }
        }
        // The callback is added even when the request failed or the client was null. The
        // subscription stays local in that case.
        List list = (List) hashMap.get(str);
        if (list != null) {
            list.add(pubSubCallback);
            hashMap.put(str, list);
        }
        return arrayList;
    }

    public void writeBoolField(int i, boolean z) throws IOException {
        ((CodedOutputWriter) this.delegate).writeBool(i, z);
    }

    public void unsubscribeFromPubSub(String str, PubSubCallback pubSubCallback) {
        HashMap hashMap = (HashMap) this.delegate;
        // The server is told to unsubscribe only when the last callback for the topic is removed.
        // An unknown topic, or a callback that isn't registered, changes nothing.
        if (hashMap.containsKey(str)) {
            List list = (List) hashMap.get(str);
            if (list != null) {
                list.remove(pubSubCallback);
                hashMap.put(str, list);
                if (list.isEmpty()) {

                    CallSession2 callSession = ListenerRegistry.callSession;
                    callSession.getClass();
                    ErrorReporter.ensureReady();
                    try {
                        ProtooClient protooClient = callSession.protooClient;
                        if (protooClient != null) {
                            JSONObject jSONObject = new JSONObject();
                            JsonUtils.put(jSONObject, "topic", str);
                            protooClient.request("pubsubUnsubscribe", jSONObject);
                        } else {
                            JSONObject errorObject = ErrorFactory.fromCode(3001);
                            if (errorObject != null) {
                                try {
                                    HashMap hashMap2 = new HashMap();
                                    hashMap2.put("error", "Error in PubSub.Unsubscribe() :: Action performed before meeting joined");
                                    Logger2.logWithData(errorObject.getString("message"), "ERROR", hashMap2, true);
                                    Iterator it = ListenerRegistry.listeners.iterator();
                                    while (it.hasNext()) {
                                        ((MeetingEventListener) it.next()).onError(errorObject);
                                    }
                                } catch (JSONException e) {
                                    ErrorReporter.reportJsonError();
                                }
                            }
                        }
                    } catch (Exception e2) {
                        Logger2.log("error in pubsubUnsubscribe() \n " + e2.getMessage(), "ERROR");
                        e2.printStackTrace();
                        CallSession2.reportException(e2);
                        e2.getMessage();
                        ((RoomSession) callSession.roomSession).handleFailure();
                    }
                }
            }
        }
    }

    public void writeBytesField(int i, ByteStringValue bytes) throws IOException {
        ((CodedOutputWriter) this.delegate).writeBytes(i, bytes);
    }

    public void writeDoubleField(int i, double d) throws IOException {
        CodedOutputWriter codedoutputstreamwriter = (CodedOutputWriter) this.delegate;
        codedoutputstreamwriter.getClass();
        // Raw bits keep the exact NaN pattern. A double always takes 8 bytes as fixed64, and a
        // float always takes 4 bytes as fixed32.
        codedoutputstreamwriter.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public void writeGroupField(int i, Object obj, MessageSchema messageSchema) throws IOException {
        CodedOutputWriter codedoutputstreamwriter = (CodedOutputWriter) this.delegate;
        // Wire types 3 and 4 are the start-group and end-group tags. Both use the same field
        // number around the group body.
        codedoutputstreamwriter.writeTag(i, 3);
        messageSchema.writeTo((MessageValue) obj, codedoutputstreamwriter.wrapper);
        codedoutputstreamwriter.writeTag(i, 4);
    }

    public void writeLongField(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed64(i, j);
    }

    public void writeFixed32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed32(i, i2);
    }

    public void writeFloatField(int i, float f) throws IOException {
        CodedOutputWriter codedoutputstreamwriter = (CodedOutputWriter) this.delegate;
        codedoutputstreamwriter.getClass();
        codedoutputstreamwriter.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public void writeInt32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeInt32(i, i2);
    }

    public void writeMessageField(int i, Object obj, MessageSchema messageSchema) throws IOException {
        ((CodedOutputWriter) this.delegate).writeMessage(i, (MessageValue) obj, messageSchema);
    }

    public void writeFixed32Field2(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed32(i, i2);
    }

    public void writeFixed64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed64(i, j);
    }

    // ZigZag-encodes the value before writing it as an unsigned varint.
    public void writeSInt32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt32(i, (i2 >> 31) ^ (i2 << 1));
    }

    // ZigZag-encodes the value before writing it as an unsigned varint.
    public void writeSInt64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    /**
     * The data goes to the temporary name only; renaming it to the final name is left to the
     * caller. This method closes inputStream in every case, including when the write fails, so the
     * caller gives up ownership of it.
     */
    public File writeCacheFile(String url, InputStream inputStream, CacheFileExtension extension) throws IOException {
        String cacheFileName = cacheFileName(url, extension, true);
        File file = (new File(getNetworkCacheDir(), cacheFileName));
        try {
            OutputStream outputStream = (new FileOutputStream(file));
            try {
                // Copies in 1024-byte chunks until read returns -1. An empty stream leaves an
                // empty file behind.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        outputStream.write(bArr, 0, read);
                    } else {
                        outputStream.flush();
                        return file;
                    }
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public void writeUInt32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt32(i, i2);
    }

    public void writeUInt64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt64(i, j);
    }

    public String getFirstMessageText() {
        // Reads only the first product entry.
        TextEntry entry = (TextEntry) ((zzco) delegate).get(0);
        return entry.getText();
    }

    /**
     * int64 and uint64 use the same varint encoding, so a negative value is written as its 64-bit
     * two's complement and takes 10 bytes.
     */
    public void writeInt64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt64(i, j);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public int getContentSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public int getContentFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // The kind-7 instance describes itself by its wrapped ContentInfo; every other
                // kind uses the default Object form.
                return "ContentInfoCompat{" + ((ContentInfo)this.delegate) + "}";

            default:
                return super.toString();
        }
    }

    public MeetingCallbackRegistry(ProductListHolder productListHolder) {
        this.kind = 24;
        this.delegate = (zzco) productListHolder.products;
    }

    public MeetingCallbackRegistry(ContentInfo contentInfo) {
        this.kind = 7;
        contentInfo.getClass();
        this.delegate = (ContentInfo) contentInfo;
    }

    @Override
    public int getFirstPosition() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        // End of the content area: height minus bottom padding. For example, 800 - 16 = 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public View getChildAt2(int i) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(i);
    }

    @Override
    public int getPositionOf(View view) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // Decorated bottom plus bottom margin. For example, 300 + 8 = 308.
        return layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    public void setSavedBoolean(Context context, String str, boolean z) {
        if (((SharedPreferences) this.delegate) == null) {
            this.delegate = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        edit.putBoolean(str, z);
        // commit writes synchronously, so this blocks the calling thread until the value is
        // stored.
        edit.commit();
    }

    @Override
    public Object readOption(OptionKey optionKey) {
        return ((OptionHolder) this.delegate).options.read(optionKey);
    }

    @Override
    public void onPurchaseDisconnect() {
        MainApplication application = MainApplication.instance;
        EventLogger.logEvent(MainApplication.analytics, "purchase_service_disconnect");
    }
}
