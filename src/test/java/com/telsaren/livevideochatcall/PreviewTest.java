/*
 * Robolectric tests drive the meeting preview screen, the gate dialog shown before a call starts,
 * and the checks the create and join screens make on names and codes. setUp forces the free-user
 * path, so pressing start shows the gate instead of going straight to the call. Each test builds
 * an activity from an intent, clicks its views and idles the main looper so posted work runs. It
 * then checks the started intent, the shown dialog or the latest toast. Statics that the screens
 * set are cleared in tearDown so no test leaks into the next. The helpers read a drawable's source
 * resource, read the custom toast's text, and cut the network.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The preview (code, mic/camera, share, start), its watch-ad gate, and the create and join validation toasts. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Robolectric's application, used as the context for intents and resources and as the shadow
     * that records started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both premium flags are false and no rewarded ad is cached, so start always meets the
        // gate; tests that want an ad assign one after startPreview.
        MainApplication.isPurchased = false;
        LiveTalkMainAct.isPremium = false;
        LiveTalkMainAct.rewardedAd = null;
    }

    @After
    public void tearDown() {
        // These statics outlive the activities in the same JVM; clearing them keeps the result
        // independent of test order.
        LiveTalkMainAct.rewardedAd = null;
        Share_Video_Activity.token = null;
        Share_Video_Activity.meetingType = null;
        Share_Video_Activity.participantName = null;
        ActivityHolder.instance = null;
    }

    /** The preview as the create screen opens it (MeetingRequest kind 3). */
    private Share_Video_Activity startPreview(int type) {
        // The "type" extra is the string at position type in meeting_options, so the tests follow
        // the resource rather than a hard-coded label.
        Intent intent = new Intent(app, Share_Video_Activity.class)
                .putExtra("token", "tok").putExtra("meetingId", "ab12-cd34-ef56")
                .putExtra("type", app.getResources().getStringArray(R.array.meeting_options)[type])
                .putExtra("participantName", "alice").putExtra("micEnabled", true)
                .putExtra("webcamEnabled", true).putExtra("editbool", true);
        // setup() runs create, start and resume; idling afterwards runs anything the screen posted
        // while opening, so views hold their final state.
        Share_Video_Activity preview = Robolectric.buildActivity(Share_Video_Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return preview;
    }

    private static int icon(Share_Video_Activity preview, int id) {
        // getCreatedFromResId gives the R.drawable id the ImageView's current drawable was loaded
        // from, so toggled icons are compared by resource id.
        return shadowOf(((ImageView) preview.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Assumes a toast was shown and that it uses a custom view containing R.id.toast_text.
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private void offline() {
        // A null active network makes the app's connectivity check see no connection, so the next
        // action takes the offline branch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void previewShowsItsCodeTogglesAndSharesTheCode() {
        Share_Video_Activity preview = startPreview(0);
        assertEquals("ab12-cd34-ef56", ((TextView) preview.findViewById(R.id.tv_code)).getText().toString());
        // For participantName "alice" the label holds "A", a capitalised initial rather than the
        // full name.
        assertEquals("A", ((TextView) preview.findViewById(R.id.tv_userName)).getText().toString());

        // Mic and camera start enabled through the intent extras, so one click each turns them off
        // and swaps in the off icons.
        preview.findViewById(R.id.ic_speaker).performClick();
        preview.findViewById(R.id.ic_cameraOff).performClick();
        assertEquals(R.drawable.ic_microphone_off, icon(preview, R.id.ic_speaker));
        assertEquals(R.drawable.ic_video_off, icon(preview, R.id.ic_cameraOff));

        preview.findViewById(R.id.rlShare).performClick();
        // Sharing starts a chooser; the ACTION_SEND it wraps sits in EXTRA_INTENT, and its text
        // must end with the meeting code line.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Meeting Code :- ab12-cd34-ef56"));
    }

    @Test
    public void startBehindTheWatchAdGateOpensTheGroupCall() {
        Share_Video_Activity preview = startPreview(1);
        // With an ad cached, start only shows the gate; nothing starts until an option in it is
        // picked.
        LiveTalkMainAct.rewardedAd = new RewardedAd();
        preview.findViewById(R.id.rlStart).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Watching does not open the call synchronously: the call intent appears only after the
        // looper runs, which the null check before idling proves.
        gate.findViewById(R.id.whatchadd).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(AllCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("ab12-cd34-ef56", call.getStringExtra("meetingId"));
        assertEquals("tok", call.getStringExtra("token"));
        assertEquals("alice", call.getStringExtra("participantName"));
        // The preview hands meetingId, token and name to the call screen and finishes itself.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aWatchedAdThatCannotBeShownAgainStillOpensTheCall() {
        Share_Video_Activity preview = startPreview(1);
        // show() reports a failure to show rather than showing anything; the call must still open
        // through that failure callback.
        LiveTalkMainAct.rewardedAd = new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
                getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "test"));
            }
        };
        preview.findViewById(R.id.rlStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.whatchadd).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(AllCallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void subscribingFromTheGateOpensThePurchaseScreen() {
        // No rewarded ad is cached here, yet the gate still appears and offers the subscription
        // button.
        Share_Video_Activity preview = startPreview(0);
        preview.findViewById(R.id.rlStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.subforpremium).performClick();

        Intent purchase = shadowOf(app).getNextStartedActivity();
        assertEquals(Purchase_activity_ltalk.class.getName(), purchase.getComponent().getClassName());
        // The purchase screen learns its caller from the isfromsetting33 extra, and the gate
        // dialog is closed on the way out.
        assertTrue(purchase.getBooleanExtra("isfromsetting33", false));
        assertTrue(!preview.dialog.isShowing());
    }

    /**
     * Fills the name, presses start and moves the clock 200 ms so delayed validation and its toast
     * run.
     */
    private void create(CreateActivity activity, String name) {
        activity.editName.setText(name);
        activity.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void createRefusesEmptyOrSpacedNamesAndOffline() {
        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        // 300 ms lets the create screen's delayed startup work finish before the first click.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        create(activity, "");
        assertEquals(app.getString(R.string.please_enter_name), toastText());
        // A name with an inner space gets its own message, distinct from the empty-name one.
        create(activity, "Al ice");
        assertEquals(app.getString(R.string.space), toastText());
        // The network is cut only after the name checks pass, so the last attempt reaches the
        // connectivity check.
        offline();
        create(activity, "Alice");
        assertEquals(app.getString(R.string.no_network), toastText());
        // None of the refused attempts started another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void join(JoinActivity activity, String code, String name) {
        ((EditText) activity.findViewById(R.id.edit_meetId)).setText(code);
        ((EditText) activity.findViewById(R.id.editName)).setText(name);
        // The 200 ms advance gives the delayed check and its toast time to run.
        activity.findViewById(R.id.tv_join).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void joinRefusesMissingOrMalformedCodesEmptyNamesAndOffline() {
        JoinActivity activity = Robolectric.buildActivity(JoinActivity.class).setup().get();
        // The join screen needs 600 ms of startup work to settle before it is used.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // A code of only spaces counts as missing, not as malformed.
        join(activity, "  ", "Bob");
        assertEquals(app.getString(R.string.Please_meeting), toastText());
        // Two dash-separated groups fail the format check, while three groups of four pass and
        // reach the name check below.
        join(activity, "ab12-cd34", "Bob");
        assertEquals(app.getString(R.string.Please_meeting_valid), toastText());
        join(activity, "ab12-cd34-ef56", "");
        assertEquals(app.getString(R.string.Please_Enter_Name), toastText());
        offline();
        join(activity, "ab12-cd34-ef56", "Bob");
        assertEquals(app.getString(R.string.no_network), toastText());
        // No refused join started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
