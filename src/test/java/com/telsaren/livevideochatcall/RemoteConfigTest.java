/*
 * Tests the splash screen's remote config fetch and the more-apps list it loads over HTTP from a
 * local MoreAppsServer. They also cover the forced-update dialog and the app-open ad. Each test
 * picks a config file through the remote_config.file system property, with null meaning the
 * default. It launches the splash with the launcher intent and polls the main looper until the
 * background result arrives. Static state in ActivityHolder, SplashOpenAdsliveVideo and
 * RemoteConfigManagerLive_Video outlives the activity. The After method resets it and detaches the
 * ad observer from the process lifecycle, so every test acts like a fresh process. Analytics
 * events are checked through FirebaseAnalytics log lines.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;
import com.telsaren.livevideochatcall.ads.SplashOpenAdsliveVideo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The splash's remote config fetch, the more-apps list, the forced-update dialog and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MoreAppsServer server;

    @Before
    public void freshProcess() throws Exception {
        // A device runs androidx.startup's provider (ProcessLifecycleOwner) at process start; Robolectric
        // creates providers only when asked.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Cleared so this test's splash sets up the app-open ad again, as on a first start.
        ActivityHolder.openAdInitialized = false;
        // The app requests its more-apps list from this fixed port.
        server = MoreAppsServer.start(MoreAppsServer.PORT);
    }

    @After
    public void newProcessNextTime() {
        // Stopping frees the fixed port for the next test's server.
        server.stop();
        // Without the property, the next launch falls back to the default config.
        System.clearProperty("remote_config.file");
        ActivityHolder.instance = null;
        ActivityHolder.openAdInitialized = false;
        ActivityHolder.appOpenShown = false;
        ActivityHolder.updateNow = ActivityHolder.onlineSplashAppOpen = ActivityHolder.splashAppOpenShow = "no";
        // The process lifecycle outlives tests; an observer left registered would react to later
        // tests' foreground events.
        if (SplashOpenAdsliveVideo.instance != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(SplashOpenAdsliveVideo.instance);
        }
        SplashOpenAdsliveVideo.appOpenAd = null;
        SplashOpenAdsliveVideo.isLoading = SplashOpenAdsliveVideo.updateRequired = false;
        // An empty list makes the size-based waits depend only on this test's fetch.
        RemoteConfigManagerLive_Video.moreapp_listlivevideo = new ArrayList<>();
    }

    private SplashActivity launch(String configFile) {
        if (configFile != null) {
            System.setProperty("remote_config.file", configFile);
        }
        // The launcher intent gives the splash the same intent as a start from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Runs the main looper (clock stopped) until the background fetch or HTTP call has delivered. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds with 10 ms sleeps, giving background threads about five seconds; the
        // assert fails if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String event) {
        // Matches the whole log message, "event " followed by the event name.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals("event " + event));
    }

    private String nextStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null when the splash has started nothing yet.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashFetchesConfigAndMoreAppsArriveFromServer() throws Exception {
        SplashActivity splash = launch(null);
        // Waits until both apps from the server have arrived.
        await(() -> RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() == 2);
        assertEquals("stand-in-app-open", ActivityHolder.appOpenAdUnit);
        assertEquals("stand-in-interstitial", ActivityHolder.interstitialAdUnit);
        // The call timeout is taken from the fetched config, 20000 ms.
        assertEquals(20000, CallModeHolder.timeoutMs);
        assertEquals("Notes Stand-in", RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(0).getAppName());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weather",
                RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(1).getAppLink());
        // A successful fetch saves firsttime_load as true.
        assertTrue(ActivityHolder.instance.getSavedBoolean(splash, "firsttime_load"));
    }

    @Test
    public void failedFetchKeepsDefaultsAndSplashGoesOn() throws Exception {
        // A config file that does not exist makes the fetch fail.
        SplashActivity splash = launch("no_such_config.properties");
        await(() -> logged("remort_data_failed"));
        assertFalse(RemoteConfigManagerLive_Video.isloaded_adsidlivevideo);
        assertFalse(ActivityHolder.instance.getSavedBoolean(splash, "firsttime_load"));
        // After a failed fetch the more-apps request is never made.
        assertFalse(logged("allapp_req"));
        // Eleven seconds passes the splash's 10 s delay, so it moves on to the language screen.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(TalkLangActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void forcedUpdateDialogOpensStoreAndUnknownAccountGetsNoApps() throws Exception {
        SplashActivity splash = launch("remote_config_update.properties");
        await(() -> logged("allapp_success"));
        // The fetch reports success yet returns no apps.
        assertTrue(RemoteConfigManagerLive_Video.moreapp_listlivevideo.isEmpty());
        Dialog update = RemoteConfigManagerLive_Video.updateAppDialoglivevideo;
        assertTrue(update.isShowing());
        // The button closes the dialog and opens the store page for this app's package.
        update.findViewById(R.id.btnUpdateApp).performClick();
        assertFalse(update.isShowing());
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.telsaren.livevideochatcall", store.getDataString());
    }

    @Test
    public void appOpenAdShowsOverSplashAndDismissedSplashGoesOn() throws Exception {
        SplashActivity splash = launch("remote_config_appopen.properties");
        await(() -> ActivityHolder.appOpenShown);
        // The splash animation is stopped while the ad is on screen.
        assertFalse(SplashActivity.lottieView.isAnimating());
        // The stand-in's ad is dismissed at once; the splash then leaves well before its 10 s delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(TalkLangActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void returnToForegroundDuringSplashShowsCachedAd() throws Exception {
        SplashActivity splash = launch(null);
        // With the default config an ad is loaded and cached but not shown over the splash.
        await(() -> SplashOpenAdsliveVideo.appOpenAd != null);
        assertFalse(ActivityHolder.appOpenShown);
        // The app goes to the background and comes back while the splash still waits.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // A stop followed by a start on the process lifecycle acts as leaving the app and coming
        // back.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(ActivityHolder.appOpenShown);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Showing the ad uses up the cached one, leaving appOpenAd null.
        assertNull(SplashOpenAdsliveVideo.appOpenAd);
        assertEquals(TalkLangActivity.class.getName(), nextStarted(splash));
    }
}
