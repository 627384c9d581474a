/*
 * Takes the Robolectric application, which is util.MainApplication, lets its posted start-up work
 * run, and checks that the static singletons, services, notification channel and preference it
 * sets up are all in place.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.telsaren.livevideochatcall.util.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The manifest's application (util.MainApplication) runs its start-up to the end. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startUpFillsTheProcessWideStateAndStartsUnpurchased() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Idling runs the work that start-up posted to the main looper, so the assertions below
        // see start-up finished.
        ShadowLooper.idleMainLooper();

        assertSame(app, MainApplication.instance);
        assertTrue(MultiDexHelper.installed);
        assertNotNull(NativeLogger.logger);
        assertNotNull(MeetingFactory.audioController);
        assertNotNull(HttpRequestExecutor.httpClient.cache());
        assertNotNull(ImageCache.instance);
        // Checked by identity, not just non-null: the application must hold the same prefs object
        // as the singleton.
        assertSame(AppPrefs.instance, MainApplication.appPrefs);
        assertNotNull(ActivityHolder.instance);
        assertNotNull(MainApplication.analytics);
        assertNotNull(MainApplication.billingManager);
        // The channel exists only if start-up registered this id with the notification manager.
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel("your_notification_channel_id"));
        // A fresh install has no stored purchase, so the licence flag is off.
        assertFalse(MainApplication.isPurchased);
        // The preference is read with a default of false, so this passes only if start-up stored
        // true.
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("auto_init", false));
    }
}
