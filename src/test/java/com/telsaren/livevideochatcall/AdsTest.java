/*
 * Robolectric tests of the ad and notification flows. They cover interstitial pacing through
 * CallModeHolder's static counters, the purchase gate, the cross-promotion card built from
 * RemoteConfigManagerLive_Video's app list, and the notification posted for a push message. Tests
 * arrange behaviour by setting static fields directly, then drive pending main-looper work with
 * ShadowLooper. tearDown resets every static field the tests touch, because static values would
 * otherwise leak from one test into the next.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.ads.allgetdatalivevideo.Allapp_data;
import com.telsaren.livevideochatcall.ads.firebaselivevideo.MyFirebaseMessagingServicelivevideo;
import com.telsaren.livevideochatcall.util.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Interstitials, cross-promotion cards, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;

    @Before
    public void setUp() {
        // The application's shadow records started activities, which the card test reads back.
        app = RuntimeEnvironment.getApplication();
        // Runs main-looper work queued during application startup, so it does not fire in the
        // middle of a test.
        ShadowLooper.idleMainLooper();
        MainApplication.isPurchased = false;
    }

    @After
    public void tearDown() {
        MainApplication.isPurchased = false;
        // These are the values every test starts from: one show allowed, a gap of 1, a 20000 ms
        // countdown, no cooldown and no ad on screen.
        CallModeHolder.interstitialAd = null;
        CallModeHolder.shownCount = 0;
        CallModeHolder.showLimit = 1;
        CallModeHolder.showInterval = 1;
        CallModeHolder.intervalCounter = 0;
        CallModeHolder.timeoutMs = 20000;
        CallModeHolder.cooldownActive = false;
        CallModeHolder.adShowing = false;
        CallModeHolder.retryAllowed = false;
        CallModeHolder.currentPlacement = "";
        CallModeHolder.currentActivity = null;
        ActivityHolder.smallNativeGoogleShowJoin = "no";
        ActivityHolder.showMoreAppNativeBannerJoin = "no";
        ActivityHolder.adIndex = 0;
        // A fresh list, so the apps added by the card test do not appear in other tests.
        RemoteConfigManagerLive_Video.moreapp_listlivevideo = new ArrayList<>();
        ActivityHolder.instance = null;
    }

    @Test
    public void interstitialShowsAtAPlacementThenWaitsForTheRemoteGap() {
        // As the remote config stores ginter_max_inter_ads_show / ginter_gapbetweentwointer / ginter_CountDownTimer.
        CallModeHolder.showLimit = 5;
        CallModeHolder.showInterval = 2;
        CallModeHolder.timeoutMs = 10000;
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        CallModeHolder.loadAd(join, "main");
        ShadowLooper.idleMainLooper();
        // Loading must finish on the main looper before showAd has an ad to show.
        assertNotNull(CallModeHolder.interstitialAd);

        CallModeHolder.showAd(join, "Inter_google_JoinVideocall_onCreate");
        ShadowLooper.idleMainLooper();
        assertEquals(1, CallModeHolder.shownCount);
        // While the ad is showing, the status bar takes the join screen's colour.
        assertEquals(ContextCompat.getColor(join, R.color.joinclolr), join.getWindow().getStatusBarColor());

        // Inside the countdown nothing shows; after it, the gap counts showAd calls (this one included).
        CallModeHolder.showAd(join, "Inter_google_JoinVideocall_onBackPressed");
        ShadowLooper.idleMainLooper();
        assertEquals(1, CallModeHolder.shownCount);
        // Advancing 11 s passes the 10 s countdown. With a gap of 2, the first call after it
        // leaves the count at 1 and the second one brings it to 2.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        CallModeHolder.showAd(join, "Inter_google_JoinVideocall_onBackPressed");
        assertEquals(1, CallModeHolder.shownCount);
        CallModeHolder.showAd(join, "Inter_google_JoinVideocall_onBackPressed");
        ShadowLooper.idleMainLooper();
        assertEquals(2, CallModeHolder.shownCount);
    }

    @Test
    public void callEndInterstitialGivesHomeItsWhiteStatusBarBack() {
        LiveTalkMainAct home = Robolectric.buildActivity(LiveTalkMainAct.class).setup().get();
        CallModeHolder.loadAd(home, "main");
        ShadowLooper.idleMainLooper();
        CallModeHolder.showAd(home, "oneCallAct_Inter_google");
        // The status bar turns black while the call-end ad is up; after the looper runs and the ad
        // is dismissed, home's white bar is restored.
        assertEquals(ContextCompat.getColor(home, R.color.black), home.getWindow().getStatusBarColor());
        ShadowLooper.idleMainLooper();
        assertEquals(ContextCompat.getColor(home, R.color.white), home.getWindow().getStatusBarColor());
    }

    @Test
    public void purchasedUsersNeverLoadOrSeeAnInterstitial() {
        // The purchase flag is checked in both loadAd and showAd, so no ad object is created and
        // the count stays 0.
        MainApplication.isPurchased = true;
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        CallModeHolder.loadAd(join, "main");
        CallModeHolder.showAd(join, "Inter_google_JoinVideocall_onCreate");
        ShadowLooper.idleMainLooper();
        assertNull(CallModeHolder.interstitialAd);
        assertEquals(0, CallModeHolder.shownCount);
    }

    @Test
    public void crossPromoCardShowsTheNextListedAppAndOpensItsLink() {
        // Both flags must be "yes" for the join screen to build the card from the app list.
        ActivityHolder.smallNativeGoogleShowJoin = "yes";
        ActivityHolder.showMoreAppNativeBannerJoin = "yes";
        Gson gson = new Gson();
        RemoteConfigManagerLive_Video.moreapp_listlivevideo.add(gson.fromJson(
                "{\"app_icon\":\"http://localhost/a.png\",\"app_name\":\"App A\",\"app_description\":\"First\",\"app_link\":\"https://play.google.com/store/apps/details?id=a.app\"}", Allapp_data.class));
        RemoteConfigManagerLive_Video.moreapp_listlivevideo.add(gson.fromJson(
                "{\"app_icon\":\"http://localhost/b.png\",\"app_name\":\"App B\",\"app_description\":\"Second\",\"app_link\":\"https://play.google.com/store/apps/details?id=b.app\"}", Allapp_data.class));
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        FrameLayout frame = join.findViewById(R.id.frame);
        TextView headline = frame.findViewById(R.id.appinstall_headline1);
        // With adIndex reset to 0, the card shows the second entry, App B, not the first.
        assertEquals("App B", headline.getText().toString());
        assertEquals("Second", ((TextView) frame.findViewById(R.id.appinstall_body)).getText().toString());
        frame.findViewById(R.id.appinstall_call_to_action).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=b.app", open.getDataString());

        // where no app can open the link, the tap opens nothing and the screen stays up
        shadowOf(app).checkActivities(true);
        frame.findViewById(R.id.appinstall_call_to_action).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(join.isFinishing());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensHomeWithItsExtras() {
        // The gcm.n keys supply the notification's title and body; the custom room entry must
        // reach the intent as the key and value extras.
        Map<String, String> data = new HashMap<>();
        data.put("gcm.n.title", "New meeting");
        data.put("gcm.n.body", "Tap to join");
        data.put("from", "sender");
        data.put("room", "4711");
        MyFirebaseMessagingServicelivevideo service = Robolectric.setupService(MyFirebaseMessagingServicelivevideo.class);
        service.onMessageReceived(new PushMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New meeting", shadowOf(notification).getContentTitle().toString());
        // The saved intent is the one the pending intent would launch when the notification is
        // tapped.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LiveTalkMainAct.class.getName(), open.getComponent().getClassName());
        assertEquals("room", open.getStringExtra("key"));
        assertEquals("4711", open.getStringExtra("value"));
    }
}
