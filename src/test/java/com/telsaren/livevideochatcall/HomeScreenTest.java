/*
 * Robolectric tests that drive the home activity and the settings activity by clicks and then
 * check the started intents, dialogs, toasts and process-wide purchase state. Each test builds a
 * fresh activity, either through startHome or through buildActivity. setUp and tearDown reset the
 * static purchase flag and the recorded test purchases before and after each test, so a purchase
 * recorded in one test cannot reach another. Started activities come out of the shadow
 * application's queue in order through nextStarted, so a test that expects one screen skips any
 * other intents until a class name matches.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.userSetting;
import com.telsaren.livevideochatcall.util.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The home screen (create/join behind the camera and microphone prompts, settings, rate-and-exit
 * dialog, rewarded ad after consent) and the settings screen (restore through the billing stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs the tasks the application posted during its start-up before any test state is
        // reset, so late start-up work cannot overwrite the resets below.
        ShadowLooper.idleMainLooper();
        // With the flag off and no recorded purchases, the restore tests' outcome depends only on
        // what each test records itself.
        MainApplication.isPurchased = false;
        BillingManager.clearTestPurchases();
    }

    @After
    public void tearDown() {
        // Cleared again afterwards so the subscription recorded by the restore test does not stay
        // in static state for later tests.
        BillingManager.clearTestPurchases();
        MainApplication.isPurchased = false;
        // The store caches the first test's preferences; a new process starts without it.
        ActivityHolder.instance = null;
    }

    private LiveTalkMainAct startHome() {
        // setup() runs create, start, resume and visible; idling afterwards runs the runnables
        // those callbacks posted before the test clicks anything.
        LiveTalkMainAct home = Robolectric.buildActivity(LiveTalkMainAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private Intent nextStarted() {
        // Each call removes and returns the oldest unread started intent, or null once the queue
        // is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void createAsksForTheCameraFirstAndOpensTheCreateScreenOnceGranted() {
        LiveTalkMainAct home = startHome();
        // No permissions are granted yet, so the first click shows the activity's own
        // camera-permission dialog (checked by identity) instead of starting a screen.
        home.findViewById(R.id.rl_create).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog == home.cameraPermissionDialog);

        // With both permissions granted, the same click gets past the prompt.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        home.findViewById(R.id.rl_create).performClick();
        Intent intent = nextStarted();
        // Skips any other intents queued before it; if none targets the create screen the loop
        // ends on null and the assertion fails.
        while (intent != null && !CreateActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        assertNotNull(intent);
    }

    @Test
    public void joinOpensTheJoinScreenWhenBothPermissionsAreGranted() {
        // Granting before the activity starts lets the join click go straight to the join screen.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        LiveTalkMainAct home = startHome();
        home.findViewById(R.id.rl_join).performClick();
        Intent intent = nextStarted();
        while (intent != null && !JoinActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        assertNotNull(intent);
        assertFalse(home.alternateStart);
    }

    @Test
    public void settingsAndPremiumButtonsOpenTheirScreens() {
        LiveTalkMainAct home = startHome();
        home.findViewById(R.id.iv_setting).performClick();
        // Settings is clicked first, so its intent is next in the queue and the premium intent
        // follows it.
        assertEquals(userSetting.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.iv_premium).performClick();
        Intent purchase = nextStarted();
        assertEquals(Purchase_activity_ltalk.class.getName(), purchase.getComponent().getClassName());
        // The extra defaults to false when absent, so this passes only if the premium button sets
        // it.
        assertTrue(purchase.getBooleanExtra("isfromsetting22", false));
    }

    @Test
    public void backShowsTheRateDialogWhoseStarsSetTheRating() {
        LiveTalkMainAct home = startHome();
        // Back does not leave at once; it shows the exit dialog, which starts at a rating of four.
        home.onBackPressed();
        assertNotNull(home.exitDialog);
        assertTrue(home.exitDialog.isShowing());
        assertEquals(4, home.starRating);
        // Each star sets the rating to its own position: the second star gives 2.
        home.star2.performClick();
        assertEquals(2, home.starRating);
        // Cancel only dismisses the dialog.
        home.exitDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(home.exitDialog.isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndExitEndsTheApp() {
        LiveTalkMainAct home = startHome();
        home.onBackPressed();
        home.star5.performClick();
        // Rating five and pressing rate opens an ACTION_VIEW intent on the store page built from
        // the package name, shows the rate toast and closes the dialog.
        home.exitDialog.findViewById(R.id.btn_rate).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        // The toast uses a custom view, so its text is read from the toast_text TextView inside
        // it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(app.getString(R.string.toast_rate), toast.getText().toString());
        assertFalse(home.exitDialog.isShowing());

        // A second back press reopens the dialog, so exit is tested on the same activity.
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.btn_exit).performClick();
        // Exit finishes and kills the process only after a delay; advancing the clock 500 ms runs
        // that step, and ShadowProcess records the kill instead of ending the test JVM.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void consentLeadsToTheRewardedAdLoad() throws InterruptedException {
        // rewardedAd is static and survives between tests, so it is cleared first and a non-null
        // value afterwards shows a load in this test.
        LiveTalkMainAct.rewardedAd = null;
        startHome();
        // MobileAds is initialised off the main thread, which then posts the rewarded-ad load.
        for (int i = 0; i < 100 && LiveTalkMainAct.rewardedAd == null; i++) {
            // At most 100 rounds of 20 ms, about two seconds: sleeping gives the background thread
            // time, and idling runs what it posted to the main thread.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(LiveTalkMainAct.rewardedAd);
    }

    @Test
    public void settingsRestoreWithoutPurchaseShowsNoPurchaseAndStaysUnpurchased() {
        // Restore with nothing recorded: the dialog shows its content layout with the root hidden,
        // and neither the static flag nor the IS_PURCHASE_Meet preference is set.
        userSetting setting = Robolectric.buildActivity(userSetting.class).setup().get();
        setting.findViewById(R.id.restorpee).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(setting.dialog.isShowing());
        assertEquals(View.VISIBLE, setting.contentLayout.getVisibility());
        assertEquals(View.GONE, setting.rootLayout.getVisibility());
        assertFalse(MainApplication.isPurchased);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_PURCHASE_Meet", false));
    }

    @Test
    public void settingsRestoreOfARecordedSubscriptionUnlocksPremiumAndStoresIt() {
        // A recorded monthly_new purchase makes restore close the dialog, set the static flag and
        // store it in the default preferences.
        BillingManager.recordTestPurchase("monthly_new", "test-token");
        userSetting setting = Robolectric.buildActivity(userSetting.class).setup().get();
        setting.findViewById(R.id.restorpee).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(setting.dialog.isShowing());
        assertTrue(MainApplication.isPurchased);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_PURCHASE_Meet", false));
    }
}
