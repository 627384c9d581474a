/*
 * Launches the splash activity from the package's launcher intent, runs the main looper's clock 11
 * seconds, and checks where it goes. On a first run it must start the language screen with the
 * isfromsplash flag set. With no active network it must start nothing, show a dialog, and open
 * Wi-Fi or data settings from its rows.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app starts from its launcher; the splash routes a fresh install or holds on the network dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @After
    public void newProcessNextTime() {
        // The app's preference store caches this test's preferences; a new process starts without it.
        ActivityHolder.instance = null;
    }

    private SplashActivity launch() {
        // Builds the splash with the MAIN launcher intent, as at a real start; setup() takes it
        // through create, start and resume.
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void freshInstallGoesToLanguageScreen() {
        SplashActivity splash = launch();
        // Advancing the clock 11 seconds runs the splash's delayed callbacks that fall due by
        // then, which is what lets it navigate.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Skips queued intents with no component and stops at the first explicit one; if none is
        // queued, next is null and the test fails.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(TalkLangActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isfromsplash", false));
    }

    @Test
    public void offlineShowsNetworkDialogWhoseRowsOpenSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report offline before the splash
        // checks it.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.wifi_livetalk).performClick();
        // Each poll removes the intent it returns, so the next poll sees only the data row's
        // intent.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.data_livetalk).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }
}
