/*
 * Robolectric tests for the subscription screen, restoring from it, and the settings screen rows.
 * setUp and tearDown clear the purchased flag, the app's list of activities and BillingManager's
 * recorded test purchases, so each test starts unpaid. A test that wants a purchase records one
 * before opening the screen. Tests check catalog prices, plan selection, the path after a recorded
 * purchase (success dialog, saved flag, home screen), the back and skip rules when opened from the
 * splash, and the intent each settings row fires. Purchase state is checked both in
 * MainApplication.isPurchased and in the default shared preference IS_PURCHASE_Meet.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;
import com.telsaren.livevideochatcall.AllActivty.userSetting;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The purchase screen, restore from it, the settings rows, against the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Idling before the resets runs pending startup work first, so the resets below are the
        // last writes to this state.
        ShadowLooper.idleMainLooper();
        MainApplication.isPurchased = false;
        // Activities from earlier tests would otherwise stay in the app's shared list.
        MainApplication.activities.clear();
        // A purchase left recorded would make the next screen find it while opening and take the
        // success path.
        BillingManager.clearTestPurchases();
    }

    @After
    public void tearDown() {
        BillingManager.clearTestPurchases();
        MainApplication.isPurchased = false;
        MainApplication.activities.clear();
        ActivityHolder.instance = null;
    }

    private Purchase_activity_ltalk startPurchase() {
        // isfromsetting22 opens the screen as from inside the app; the splash path with
        // isfromsetting is covered separately.
        Intent intent = new Intent(app, Purchase_activity_ltalk.class).putExtra("isfromsetting22", true);
        Purchase_activity_ltalk activity = Robolectric.buildActivity(Purchase_activity_ltalk.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private boolean storedPurchase() {
        // The flag the screen saves on a completed purchase, read with false as the default when
        // it was never written.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_PURCHASE_Meet", false);
    }

    private String text(Purchase_activity_ltalk activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesComeFromTheCatalogAndStartEndsCancelledAndUnpurchased() {
        Purchase_activity_ltalk activity = startPurchase();
        // These prices come from the billing catalog, not from layout text.
        assertEquals("$1.99", text(activity, R.id.week_money));
        assertEquals("$4.99", text(activity, R.id.month_money));
        assertEquals("$29.99", text(activity, R.id.year_money));

        activity.findViewById(R.id.weekly).performClick();
        // Weekly maps to selectedPlan 1, the index into itemList whose entry has productId
        // "oneweek_new".
        assertEquals(1, activity.selectedPlan);
        assertEquals(activity.getResources().getColor(R.color.white), activity.weekText.getCurrentTextColor());
        // With no recorded purchase, buying ends cancelled: the screen stays open and nothing is
        // saved.
        activity.findViewById(R.id.btn_start_free).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("oneweek_new", ((ProductInfo) activity.itemList.get(activity.selectedPlan)).productId);
        assertFalse(activity.isFinishing());
        assertFalse(MainApplication.isPurchased);
        assertFalse(storedPurchase());

        activity.findViewById(R.id.pppolicy).performClick();
        assertEquals("https://privacy.example/home", shadowOf(app).getNextStartedActivity().getDataString());
        // Opened from inside the app, skip just finishes without starting another screen.
        activity.findViewById(R.id.skip_button).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fromSplashBackWorksOnlyOnceSkipShowsAfterThreeSecondsAndGoesHome() {
        Intent intent = new Intent(app, Purchase_activity_ltalk.class).putExtra("isfromsetting", true);
        Purchase_activity_ltalk activity = Robolectric.buildActivity(Purchase_activity_ltalk.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // From the splash, a back press while skip is still hidden is ignored.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // After three seconds skip is visible, and back then finishes and starts the main screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.skipButton.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(LiveTalkMainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecordedPurchaseIsAcknowledgedAndUnlocksPremiumAfterTheSuccessDialog() {
        // Recorded before the screen opens, so its purchase query on opening finds it and shows
        // the success dialog at once.
        BillingManager.recordTestPurchase("oneweek_new", "test-token");
        Purchase_activity_ltalk activity = startPurchase();
        Dialog success = ShadowDialog.getLatestDialog();
        assertNotNull(success);
        assertTrue(success.isShowing());
        success.findViewById(R.id.ok_click).performClick();
        // The unlock runs as posted work after OK; 10 ms of clock lets it complete.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertTrue(MainApplication.isPurchased);
        assertTrue(storedPurchase());
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveTalkMainAct.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP brings back an existing main screen and closes the screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void restoreFromThePurchaseScreenFindsNone() {
        Purchase_activity_ltalk activity = startPurchase();
        // Restore shows its dialog at once; idling finishes the empty query, which hides
        // extraLayout and shows extraLinearLayout.
        activity.findViewById(R.id.restore_txt).performClick();
        assertTrue(activity.dialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.extraLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.extraLinearLayout.getVisibility());
        activity.dialogView.findViewById(R.id.ok_btn).performClick();
        assertFalse(activity.dialog.isShowing());
        assertFalse(MainApplication.isPurchased);
        assertFalse(storedPurchase());
    }

    @Test
    public void settingsRowsOpenTheirTargets() {
        // The controller is kept so the lifecycle can be paused and resumed later.
        ActivityController<userSetting> controller = Robolectric.buildActivity(userSetting.class).setup();
        userSetting setting = controller.get();
        // The purchase row shows only for unpaid users; the last lines check that it is hidden
        // once paid.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.inappperchesh).getVisibility());
        assertTrue(((TextView) setting.findViewById(R.id.viriontext)).getText().length() > 0);

        setting.findViewById(R.id.inappperchesh).performClick();
        assertEquals(Purchase_activity_ltalk.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.share_app_act).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        setting.findViewById(R.id.language_item).performClick();
        assertEquals(TalkLangActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Opening the language screen sets isSettingActive; the pause and resume below reset it.
        assertTrue(userSetting.isSettingActive);
        controller.pause().resume();
        assertFalse(userSetting.isSettingActive);
        setting.findViewById(R.id.msub).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/account/subscriptions"));
        setting.findViewById(R.id.dataprivacy).performClick();
        assertEquals("https://privacy.example/home", shadowOf(app).getNextStartedActivity().getDataString());
        setting.findViewById(R.id.rate_list).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details"));
        setting.findViewById(R.id.inetback).performClick();
        assertTrue(setting.isFinishing());

        // A new instance is built because row visibility is decided when the screen is created.
        MainApplication.isPurchased = true;
        userSetting paid = Robolectric.buildActivity(userSetting.class).setup().get();
        assertEquals(View.GONE, paid.findViewById(R.id.inappperchesh).getVisibility());
    }
}
