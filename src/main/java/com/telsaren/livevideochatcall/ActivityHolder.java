/*
 * Serves as one object type for many small roles: the kind value and the runtime type of delegate
 * decide which methods may be called, and each accessor casts delegate to the type its role needs.
 * The kind 17 role keeps a topic-to-callbacks map and sends pubsub subscribe and unsubscribe
 * requests through the shared call session's protoo client, while publishToPubSub needs no
 * instance. Every pubsub path follows the same order: check the session, then ensureReady, then
 * send, or report error 3001 to the registered meeting listeners when no client exists. The other
 * roles forward Android, Play services and billing callbacks to a screen or to a latch.
 */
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

// Shared callback/adapter object; the kind field selects which role an instance plays. Its statics
// are the app's ad / remote-config switches and ad state; instance holds the default-preferences
// store (getSavedBoolean / setSavedBoolean, IS_PURCHASE_Meet among them).
public class ActivityHolder implements androidx.activity.result.ActivityResultCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, BillingSetupListener, ResultHandler {
    /**
     * Shared slot for an instance; no code in this class assigns it, so a caller must set it
     * before reading it.
     */
    public static ActivityHolder instance;
    /**
     * Ad unit identifiers read by the ad-loading code; as plain mutable statics, assigning one
     * changes the value for every screen that reads it afterwards.
     */
    public static String interstitialAdUnit="YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String appOpenAdUnit="YOUR_APP_OPEN_AD_UNIT_ID";
    public static String nativeAdUnit="YOUR_NATIVE_AD_UNIT_ID_2";
    public static String nativeAdUnitOne="YOUR_NATIVE_AD_UNIT_ID_1";
    public static String nativeAdUnitFive ="YOUR_NATIVE_AD_UNIT_ID_5";
    public static String nativeAdUnitFour ="YOUR_NATIVE_AD_UNIT_ID_4";

    /**
     * Starts with the same text as nativeAdUnitFive but is a separate field, so changing one
     * leaves the other as it was.
     */
    public static String nativeAdUnitFiveAlt = "YOUR_NATIVE_AD_UNIT_ID_5";

    public static String nativeAdUnitThree = "YOUR_NATIVE_AD_UNIT_ID_3";


    public static String rewardedAdUnit="YOUR_REWARDED_AD_UNIT_ID";

    /**
     * Starts equal to nativeAdUnitOne; the two are changed independently.
     */
    public static String nativeAdUnitOneAlt="YOUR_NATIVE_AD_UNIT_ID_1";
    public static String bannerAdUnit="YOUR_BANNER_AD_UNIT_ID";
    // Remote-config switches ("yes"/"no") and values, set by RemoteConfigManagerLive_Video.
    public static String showMoreAppNative="no";
    public static String onlineSplashAppOpen="no";
    public static String isMainInterShow="no";
    public static String splashAppOpenShow="no";
    public static String splashCloseTimer="";
    public static String updateNow="no";
    public static String moreAppLanguageAd="no";
    public static String showMoreAppNativeBannerMain="no";
    public static String showMoreAppNativeBannerCreate="no";
    public static String showMoreAppNativeBannerHelp="no";
    public static String showMoreAppNativeBannerJoin="no";
    public static String onlyShowMoreAppNative="no";
    public static String onlyShowMoreAppNativeBannerMain="no";
    public static String onlyShowMoreAppNativeBannerCreate="no";
    public static String onlyShowMoreAppNativeBannerHelp="no";
    public static String onlyShowMoreAppNativeBannerJoin="no";
    public static String smallNativeGoogleShowMain="no";
    public static String smallNativeGoogleShowJoin="no";
    public static String smallNativeGoogleShowHelp="no";
    public static String smallNativeGoogleShowCreate="no";
    public static String exitDialogAdShow="no";
    public static String exitNativeAdId="";
    public static String languageNativeBigNativeShow="no";
    public static String languageNativeAdShow="no";
    public static String onlyShowMoreLanguage="no";
    public static String languageNativeBanner="";
    public static String shareCordBannerShow="no";
    // Switches read by the splash and ad code that no config key sets; they keep these values.
    public static String showLanguage="no";
    public static String skipLanguage="no";
    public static String useSecondLanguageId="no";
    public static String firstLanguageId="";
    public static String secondLanguageId="";
    public static String adsDisabled="no";
    public static String appOpenDisabled="no";
    public static String adToggle="no";
    /**
     * These three start false, as every unassigned static boolean does, until some screen sets
     * them.
     */
    public static boolean skipUpdateDialog;
    public static boolean skipMainAdLoad;
    public static boolean adsRemoved;
    // Ad state shared between the screens and the ad callbacks.
    public static boolean helpNativeAdLoaded;
    public static boolean helpNativeAdRequested;
    public static boolean talkLangNativeAdLoaded;
    public static boolean talkLangNativeAdRequested;
    public static boolean openAdInitialized;
    public static boolean interstitialShown;
    public static boolean helpOpened;
    public static boolean appOpenShown;
    public static boolean adRequested;
    // Rotation positions in the more-apps list.
    public static int moreAppIndex;
    public static int adIndex;
    public static int bannerIndex;
    public static int cloneAdPosition;

    public static String flagStrA="no";
    public static String optInFlagA="yes";
    public static boolean flagBoolA;
    // Selects the role of this instance (constructor argument or fixed per constructor).
    public final int kind;

    /**
     * Its runtime type depends on the role: HashSet for kind 16, a topic-to-callback-list HashMap
     * for kind 17, CountDownLatch for the other kinds of the int constructor, ContentInfo for kind
     * 7, and otherwise whatever the two-argument constructor was given. Calling a method meant for
     * another role throws ClassCastException.
     */
    public Object delegate;

    public static String flagStrB="no";
    public static String flagStrC="no";
    public static String playStoreLink ="https://play.google.com/store/apps/details?id=";
    public static String flagStrD="yes";
    public static String flagStrE="no";
    public static String flagStrF="no";
    public static String maxAdContentRating="PG";
    public static boolean flagBoolB;
    public static boolean flagBoolC;
    public static boolean flagBoolD;
    /**
     * Starts at -1, the value used here for no pending request.
     */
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
    public static String moreAppUrl="";
    public static String moreAppAccountName="";
    public static String flagStrP="yes";
    public static String flagStrQ="yes";
    public static String flagStrR="yes";
    public static String flagStrS="yes";
    public static boolean flagBoolE;
    public static boolean flagBoolF;
    public static NativeAd helpNativeAd;
    public static String flagStrT="yes";
    public static boolean flagBoolG;
    public static String flagStrU="no";
    public static String flagStrV="yes";
    public static String flagStrW="no";
    public static NativeAd talkLangNativeAd;
    public static boolean flagBoolH;
    public static String flagStrX="no";

    /**
     * Takes the delegate as given, with no null check, for roles whose object already exists.
     */
    public ActivityHolder(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Leaves delegate null. Only methods that check for null or fill it lazily can run on such an
     * instance: the preference accessors and hideKeyboard.
     */
    public ActivityHolder(int i, boolean z) {
        this.kind = i;
    }

    public ActivityHolder(int i) {
        this.kind = i;
        // The switch picks the delegate for the roles built from a kind alone.
        switch (this.kind) {
            case 16:
                this.delegate = new HashSet();
                return;
            case 17:

                // Kind 17 is the pubsub registry: each topic maps to the list of callbacks
                // subscribed to it.
                this.delegate = new HashMap();
                // Registers a listener wrapping this object in the shared listener list, so every
                // kind 17 construction adds one more listener.
                MeetingEventHandler listener = new MeetingEventHandler(this, 1);
                ListenerRegistry.listeners.add(listener);
                return;
            default:
                // A count of one means the first onSuccess, onFailure or onCanceled releases any
                // thread waiting on it; later countdowns leave it at zero.
                this.delegate = new CountDownLatch(1);

                return;
        }
    }

    /**
     * Returns false when the service lookup throws or there is no active network; a network that
     * is still connecting counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    /**
     * Builds the options first: persist comes from options, so a null options throws
     * NullPointerException before anything is sent. A JSONException is only printed, and the
     * publish goes on with whatever options were already set.
     */
    public static void publishToPubSub(String topic, String message, PublishOptions options) {
        JSONObject optionsObject = new JSONObject();
        try {
            optionsObject.put("persist", options.persist);
            // sendOnly is always sent as an empty array.
            JSONArray sendOnlyArray = new JSONArray();

            optionsObject.put("sendOnly", sendOnlyArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The getClass call throws NullPointerException when no call session exists; it runs
        // outside the try, so that case is not reported to the room.
        CallSession2 callSession = ListenerRegistry.callSession;
        callSession.getClass();
        ErrorReporter.ensureReady();
        try {
            ProtooClient protooClient = callSession.protooClient;
            // A null client means the meeting has not been joined yet: nothing is sent, and error
            // 3001 goes to each registered meeting listener instead.
            if (protooClient != null) {
                JSONObject jSONObject = new JSONObject();
                JsonUtils.put(jSONObject, "topic", topic);
                JsonUtils.put(jSONObject, "message", message);
                JsonUtils.put(jSONObject, "payload", null);
                JsonUtils.put(jSONObject, "options", optionsObject);
                // The reply of the publish request is not used.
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
                            ((MeetingEventHandler) it.next()).onError(errorObject);
                        }
                    } catch (JSONException e) {
                        ErrorReporter.reportJsonError();
                    }
                }
            }
        } catch (Exception e2) {
            // Any failure while sending is logged, passed to reportException, and then the room's
            // handleFailure runs; the exception is not rethrown.
            Logger2.log("error in pubsubPublish() \n " + e2.getMessage(), "ERROR");
            e2.printStackTrace();
            CallSession2.reportException(e2);
            e2.getMessage();
            ((RoomSession) callSession.room).handleFailure();
        }
    }

    /**
     * Example: a bundle holding a=1 with eventName "open" gives
     * {"name":"open","parameters":{"a":1}}. Every bundle key becomes one entry of parameters.
     */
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

    /**
     * Only valid for the kind 7 role, whose delegate is a ContentInfo.
     */
    public ClipData getClip2() {
        return ((ContentInfo) this.delegate).getClip();
    }

    /**
     * For codes 6, 7 and 8 the second argument must be a Throwable, or the cast throws
     * ClassCastException before the code reaches the receiver.
     */
    public void setResultCode2(int code, Serializable throwable) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable error = (Throwable) throwable;
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    /**
     * Forwards the result to the splash screen together with the request code it stored, then
     * resets that code to -1 so a later result is not matched to the finished request. The reset
     * comes after the call, so the screen still sees the code while handling it.
     */
    @Override
    public void onActivityResult(Object resultData) {
        SplashActivity activity;
        switch (this.kind) {
            default:
                androidx.activity.result.ActivityResult splashPayload = (androidx.activity.result.ActivityResult) resultData;

                activity = (SplashActivity) delegate;

                activity.onActivityResult(activity.pendingRequestCode, splashPayload.getResultCode(), splashPayload.getData());

                activity.pendingRequestCode = -1;
                return;
        }
    }
    public void onIndexChanged(int index) {
    }

    /**
     * Returns the child's decorated top minus its top margin, the outer start edge; for example a
     * decorated top of 120 with a margin of 8 gives 112.
     */
    public int indexOfChild(View view) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * Kind 18: MeetingCreator.createMeeting hands the sessions count of the room here.
     */
    @Override
    public void handleResult(Object value) {
        // Kind 18 passes the value on; it must be a non-null Integer.
        onIntegerReceived(value);
    }

    /**
     * Stores the count on the screen before posting, so the posted task reads the new value when
     * it runs on the main thread.
     */
    public void onIntegerReceived(Object value) {
        Integer intOrNull = (Integer) value;
        NullChecks.requireNonNull(intOrNull);
        int intValue = intOrNull.intValue();
        OnetoOneActivity onetoOneActivity = (OnetoOneActivity) this.delegate;
        onetoOneActivity.receivedValue = intValue;
        // The task is kept in pendingTask as well as posted; kind 17 of ActivityTask handles the
        // received value.
        onetoOneActivity.pendingTask = new ActivityTask(onetoOneActivity, 17);
        onetoOneActivity.mainHandler.post(onetoOneActivity.pendingTask);
    }
    @Override
    public void onBillingResult(BillingResultInfo billingResult) {
        NullChecks.requireNonNullNamed(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            Purchase_activity_ltalk purchase_activity = (Purchase_activity_ltalk) this.delegate;
            // The purchase screen must already have its billing manager, or requireNonNull stops
            // here.
            BillingManager billingConnection = purchase_activity.billingManager;
            NullChecks.requireNonNull(billingConnection);

            // Asks for purchases of the "subs" product type; the results go to a MultiTypeHandler
            // of kind 12.
            PurchaseTokenRequest queryBuilder = new PurchaseTokenRequest();
            queryBuilder.value = "subs";

            billingConnection.queryPurchases(queryBuilder.build(), new MultiTypeHandler(12));
        }
    }
    public void onFloatValue(int index, float value) {
    }

    public void onPositionChanged(int index) {
    }

    /**
     * All three task outcomes count down the same latch, so a thread waiting on it wakes whether
     * the task succeeds, fails or is cancelled.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onFailure( Exception exception) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onSuccess(Object value) {
        ((CountDownLatch) delegate).countDown();
    }

    /**
     * Returns the layout manager's top padding, the start bound of the child area, not a count of
     * children.
     */
    public int getChildCount() {
        return ((RecyclerView.LayoutManager) delegate).getPaddingTop();
    }

    /**
     * Loads the default preferences on first use and keeps them in delegate; a key that was never
     * saved reads as false.
     */
    public boolean getSavedBoolean(Context context, String str) {
        ActivityHolder j = this;
        if (((SharedPreferences) j.delegate) == null) {
            j.delegate = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return ((SharedPreferences) j.delegate).getBoolean(str, false);
    }

    /**
     * Does nothing when no view was given; otherwise hides the soft keyboard shown for that view's
     * window.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager;
        View view = (View)delegate;
        if (view != null) {
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


    /**
     * Creates an empty callback list the first time a topic is seen. A callback already in that
     * list returns an empty list at once, with no request sent.
     */
    public List subscribeToPubSub(String str, PubSubCallback pubSubCallback) {
        JSONArray jSONArray;
        boolean subscribed = false;

        ArrayList arrayList = new ArrayList();
        HashMap hashMap = (HashMap) this.delegate;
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
            if (protooClient != null) {
                JSONObject jSONObject = new JSONObject();
                JsonUtils.put(jSONObject, "topic", str);
                // The reply's "messages" array holds the messages already stored for the topic; if
                // the key is missing the array is null, the subscription still counts as made, and
                // the result is empty.
                jSONArray = JsonUtils.toJsonObject(protooClient.request("pubsubSubscribe", jSONObject)).optJSONArray("messages");
                subscribed = true;
            } else {
                JSONObject errorObject = ErrorFactory.fromCode(3001);
                if (errorObject != null) {
                    try {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("error", "Error in PubSub.Subscribe() :: Action performed before meeting joined");
                        Logger2.logWithData(errorObject.getString("message"), "ERROR", hashMap2, true);
                        Iterator it = ListenerRegistry.listeners.iterator();
                        while (it.hasNext()) {
                            ((MeetingEventHandler) it.next()).onError(errorObject);
                        }
                    } catch (JSONException e) {
                        ErrorReporter.reportJsonError();
                    }
                }
                // Without a client no request is sent, so the result is empty and the callback is
                // not recorded.
                jSONArray = null;
            }
        } catch (Exception e2) {
            Logger2.log("error in pubsubSubscribe() \n " + e2.getMessage(), "ERROR");
            e2.printStackTrace();
            CallSession2.reportException(e2);
            e2.getMessage();
            ((RoomSession) callSession.room).handleFailure();
            jSONArray = null;
        }
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    // Each stored message is parsed on its own; one that fails to parse is logged
                    // and skipped, and the rest are still returned.
                    arrayList.add(PubSubMessage.fromJson(jSONArray.getJSONObject(i)));
                } catch (JSONException e3) {
                    Logger2.log("Error in subscribe() \n " + e3.getMessage(), "ERROR");
                    e3.printStackTrace();
                }
            }
        }
        // The callback is added only when the request succeeded, so a later call can subscribe
        // again.
        List list = (List) hashMap.get(str);
        if (list != null && subscribed) {
            list.add(pubSubCallback);
            hashMap.put(str, list);
        }
        return arrayList;
    }

    /**
     * Does nothing for a topic that was never subscribed. Removing the last callback of a topic
     * sends one pubsubUnsubscribe request; while others remain, only the local list changes.
     */
    public void unsubscribeFromPubSub(String str, PubSubCallback pubSubCallback) {
        HashMap hashMap = (HashMap) this.delegate;
        if (hashMap.containsKey(str)) {
            List list = (List) hashMap.get(str);
            if (list != null) {
                list.remove(pubSubCallback);
                // The emptied list stays in the map, so a later subscribe to the same topic sends
                // a new request.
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
                            // As when publishing, a missing client means the meeting is not
                            // joined: error 3001 goes to the listeners and no request is sent.
                            JSONObject errorObject = ErrorFactory.fromCode(3001);
                            if (errorObject != null) {
                                try {
                                    HashMap hashMap2 = new HashMap();
                                    hashMap2.put("error", "Error in PubSub.Unsubscribe() :: Action performed before meeting joined");
                                    Logger2.logWithData(errorObject.getString("message"), "ERROR", hashMap2, true);
                                    Iterator it = ListenerRegistry.listeners.iterator();
                                    while (it.hasNext()) {
                                        ((MeetingEventHandler) it.next()).onError(errorObject);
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
                        ((RoomSession) callSession.room).handleFailure();
                    }
                }
            }
        }
    }

    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    /**
     * The source and flags are read straight from the wrapped ContentInfo each call.
     */
    public int getContentSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    public int getContentFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public String toString() {
        // Only kind 7 wraps the content's own text; every other kind uses Object.toString.
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo)this.delegate) + "}";

            default:
                return super.toString();
        }
    }

    /**
     * The getClass call makes a null ContentInfo throw NullPointerException here rather than at a
     * later accessor.
     */
    public ActivityHolder(ContentInfo contentInfo) {
        this.kind = 7;
        contentInfo.getClass();
        this.delegate = (ContentInfo) contentInfo;
    }

    /**
     * Height minus bottom padding gives the end bound of the child area; for example a height of
     * 1000 with a padding of 24 gives 976.
     */
    public int getFirstPosition() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    public View getChildAt2(int i) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(i);
    }

    /**
     * Decorated bottom plus bottom margin is the child's outer end edge, the counterpart of
     * indexOfChild.
     */
    public int getPositionOf(View view) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    /**
     * Loads the default preferences on first use like getSavedBoolean; commit writes
     * synchronously, so the value is stored once this returns.
     */
    public void setSavedBoolean(Context context, String str, boolean z) {
        if (((SharedPreferences) this.delegate) == null) {
            this.delegate = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        edit.putBoolean(str, z);
        edit.commit();
    }

    /**
     * Records a purchase_service_disconnect analytics event; nothing else reacts to the disconnect
     * here.
     */
    public void onPurchaseDisconnect() {
        MainApplication application = MainApplication.instance;
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "purchase_service_disconnect");
    }
}
