/*
 * Robolectric tests that run the create and join screens against a MeetingServer started fresh for
 * each test, and check the started intents, toasts and the rooms the server holds. storeKeys
 * writes the keys into the MyMeeting preferences and publishes them through the static
 * LiveTalkMainAct.prefs before a screen starts. The screens then call the server and react
 * asynchronously, so results are polled with await while the main looper is idled. tearDown stops
 * the server and nulls each static the screens read or cache: prefs, the rewarded ad, the exit
 * flag, and the API and secret keys of both screens, so keys from one test never reach the next.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;
import com.telsaren.livevideochatcall.util.MainApplication;

import meetingservice.MeetingServer;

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

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Create and join a meeting against the meeting-service stand-in (stubs/ MeetingServer),
 * reached at the app's own host through the test JVM's hosts file and trust store (app/pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingServiceTest {
    private Application app;
    private MeetingServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = MeetingServer.startDefault();
        // An unpaid user with no loaded ad, so a join meets the ad gate.
        MainApplication.isPurchased = false;
        LiveTalkMainAct.rewardedAd = null;
    }

    @After
    public void tearDown() {
        server.stop();
        LiveTalkMainAct.prefs = null;
        LiveTalkMainAct.rewardedAd = null;
        LiveTalkMainAct.exitInProgress = false;
        CreateActivity.apiKey = null;
        CreateActivity.secretKey = null;
        JoinActivity.apiKey = null;
        JoinActivity.secretKey = null;
        ActivityHolder.instance = null;
    }

    /** The keys as the app keeps them: "MyMeeting" preferences, opened by the home screen. */
    private void storeKeys(String apiKey, String secret) {
        SharedPreferences prefs = app.getSharedPreferences("MyMeeting", Context.MODE_PRIVATE);
        // commit() writes synchronously, so both keys are stored before the screen reads them.
        prefs.edit().putString("API_KEY", apiKey).putString("SECRET_KEY", secret).commit();
        // The screens read the keys through this static; the tests never open the home screen, so
        // it is set here.
        LiveTalkMainAct.prefs = prefs;
    }

    /** Runs the main looper until the answer of the service has been handled. */
    private <T> T await(Supplier<T> value) throws InterruptedException {
        // The value is checked once before any wait, so a ready result returns at once; after 20
        // seconds it returns null, which the caller's assertNotNull reports.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        T result = value.get();
        while (result == null && System.nanoTime() < end) {
            // Sleeping lets the network thread receive the answer, and idling runs the callbacks
            // it posted to the main thread.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            result = value.get();
        }
        return result;
    }

    private static String serviceError() {
        String text = toastText();
        // Only a toast starting with "Error Code: " counts as a service error; any other toast, or
        // none, gives null so await keeps polling.
        return text != null && text.startsWith("Error Code: ") ? text : null;
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts use a custom view, so the text comes from its toast_text TextView.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private CreateActivity startCreate(String name) {
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        // The 300 ms idle runs the create screen's delayed start-up before the name is typed; the
        // 200 ms after the click runs the steps the click posted.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        create.editName.setText(name);
        create.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return create;
    }

    private JoinActivity startJoin(String meetingId, String name) {
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        // The join screen gets a longer 600 ms idle before its fields are filled.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ((EditText) join.findViewById(R.id.edit_meetId)).setText(meetingId);
        ((EditText) join.findViewById(R.id.editName)).setText(name);
        join.findViewById(R.id.tv_join).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return join;
    }

    @Test
    public void startCreatesARoomOnTheServiceAndOpensThePreviewWithIt() throws Exception {
        storeKeys(server.apiKey, server.secret);
        CreateActivity create = startCreate("Alice");

        // The toast text is the assertion message, so a timeout shows any error the screen
        // displayed.
        Intent preview = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(toastText(), preview);
        assertEquals(Share_Video_Activity.class.getName(), preview.getComponent().getClassName());
        String meetingId = preview.getStringExtra("meetingId");
        // The id passed to the preview must name a room the server holds, in three groups of four
        // word characters joined by hyphens, such as abcd-efgh-ijkl.
        assertNotNull(server.room(meetingId));
        assertTrue(meetingId.matches("\\w{4}-\\w{4}-\\w{4}"));
        // The meeting type passed on is the first entry of meeting_options.
        assertEquals(create.getResources().getStringArray(R.array.meeting_options)[0], preview.getStringExtra("type"));
        assertEquals("Alice", preview.getStringExtra("participantName"));
        // tokenProblem returns null when the server accepts the token the preview received.
        assertNull(server.tokenProblem(preview.getStringExtra("token")));
    }

    @Test
    public void joiningAnExistingRoomShowsTheAdGateThenOpensTheCall() throws Exception {
        storeKeys(server.apiKey, server.secret);
        // The room is made on the server directly, so the join targets an id that exists.
        String meetingId = server.newRoom().id;
        startJoin(meetingId, "Bob");

        // The gate is taken to be the latest showing dialog that contains the watch-ad view.
        Dialog gate = await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.whatchadd) != null ? dialog : null;
        });
        assertNotNull(toastText(), gate);
        // While the gate is showing, no activity has started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Putting an ad in the static field before the click lets the watch-ad click lead on to
        // the call screen.
        LiveTalkMainAct.rewardedAd = new RewardedAd();
        gate.findViewById(R.id.whatchadd).performClick();
        Intent call = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(OnetoOneActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(meetingId, call.getStringExtra("meetingId"));
        assertEquals("Bob", call.getStringExtra("participantName"));

        // the ad was for that call: the next join meets the gate again
        startJoin(meetingId, "Bob");
        // The second join must show a new gate dialog, not the first one again, since the ad
        // covered only the earlier call.
        assertNotNull(await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != gate && dialog.isShowing() && dialog.findViewById(R.id.whatchadd) != null ? dialog : null;
        }));
    }

    @Test
    public void joiningAnUnknownRoomIsRefusedWithTheServiceError() throws Exception {
        storeKeys(server.apiKey, server.secret);
        // The id has the right shape but the server holds no such room, so it answers 404 and no
        // screen starts.
        startJoin("abcd-efgh-ijkl", "Bob");

        String shown = await(MeetingServiceTest::serviceError);
        assertNotNull(toastText(), shown);
        assertTrue(shown, shown.startsWith("Error Code: 404"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void keysOtherThanTheServicesAreRefused() throws Exception {
        // The API key matches the server but the secret does not, so the server answers 401 and
        // creates no room.
        storeKeys(server.apiKey, "another-secret-of-at-least-32-bytes-long");
        startCreate("Alice");

        String shown = await(MeetingServiceTest::serviceError);
        assertNotNull(toastText(), shown);
        assertTrue(shown, shown.startsWith("Error Code: 401"));
        assertTrue(server.rooms().isEmpty());
    }

    @Test
    public void withoutKeysTheCreateScreenSaysSo() {
        // No keys are stored, so the create screen shows the missing-keys message, starts nothing,
        // and the server holds no room.
        startCreate("Alice");

        assertEquals(app.getString(R.string.meeting_keys_missing), toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(server.rooms().isEmpty());
    }
}
