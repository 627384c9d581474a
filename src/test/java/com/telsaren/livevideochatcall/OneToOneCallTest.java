/*
 * Robolectric tests that open the one-to-one call screen directly, with the intent extras the
 * preview passes, in a fresh MeetingServer room where RemotePeer objects act as the other
 * participants. Peers join before the call starts and collect the messages the server sends them;
 * heard waits for one by name while the main looper advances. call returns only once the joining
 * progress dialog has closed. tearDown closes the peers, takes the activity through its lifecycle
 * end, closes and clears the static call session, stops the server, waits on RemotePeer.settle,
 * and resets the static holder and quality flag so no session or flag carries into the next test.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import meetingservice.MeetingServer;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowToast;

/** The one-to-one call screen against the meeting-service stand-in, the other side a RemotePeer. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneCallTest {
    private Application app;
    private MeetingServer server;
    private MeetingServer.Room room;
    private RemotePeer bob;
    private RemotePeer carol;
    private ActivityController<OnetoOneActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = MeetingServer.startDefault();
        room = server.newRoom();
        // Unpaid, so choosing HD quality leads to the premium dialog.
        MainApplication.isPurchased = false;
    }

    @After
    public void tearDown() throws InterruptedException {
        // Either peer may be null, since most tests create fewer than two.
        for (RemotePeer peer : new RemotePeer[]{bob, carol}) {
            if (peer != null) {
                peer.close();
            }
        }
        if (controller != null) {
            // Pausing, stopping and destroying through the controller runs the activity's own
            // cleanup before the static session is closed below.
            controller.pause().stop().destroy();
        }
        // The static session can outlive the activity, so it is closed and cleared here.
        if (ListenerRegistry.callSession != null) {
            ListenerRegistry.callSession.close();
            ListenerRegistry.callSession = null;
        }
        server.stop();
        RemotePeer.settle();
        ActivityHolder.instance = null;
        OnetoOneActivity.qualityChanging = false;
    }

    private <T> T await(Supplier<T> value) throws InterruptedException {
        return RemotePeer.until(value, 50);
    }

    /** What the other peer hears, while the app's clock runs (the app posts some steps with a delay). */
    private JSONObject heard(RemotePeer peer, String method) throws InterruptedException {
        // peer.await gives the named message or null; null makes the outer poll idle the looper
        // and try again, so steps the app posts with a delay get to run between tries.
        return await(() -> {
            try {
                return peer.await(method, 20);
            } catch (InterruptedException e) {
                // Supplier cannot throw checked exceptions, so the interrupt is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    private RemotePeer peer(String id, String name) throws Exception {
        // Each peer gets its own token from the server and joins the shared room before the call
        // starts.
        RemotePeer peer = new RemotePeer(server, room.id, id, name, RemotePeer.token(server));
        peer.join();
        return peer;
    }

    /** Starts the call as the preview does, and waits until the meeting is joined. */
    private OnetoOneActivity call(boolean host) throws InterruptedException {
        // Mic and webcam start off, editbool marks this side as host, and the participant name is
        // what the peer will see.
        Intent intent = new Intent(app, OnetoOneActivity.class).putExtra("token", RemotePeer.token(server))
                .putExtra("meetingId", room.id).putExtra("micEnabled", false).putExtra("webcamEnabled", false)
                .putExtra("editbool", host).putExtra("participantName", "Alice");
        controller = Robolectric.buildActivity(OnetoOneActivity.class, intent).setup();
        OnetoOneActivity activity = controller.get();
        // The static progress dialog stays up while joining; once it closes the meeting is joined.
        assertTrue(await(() -> !ProgressDialogHolder.progressDialog.isShowing()));
        return activity;
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only when it is showing and contains the given view, otherwise
        // null so an await keeps polling.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    @Test
    public void joiningShowsTheOtherPeerAndItSeesThisOne() throws Exception {
        bob = peer("bobpeer1", "Bob");
        OnetoOneActivity activity = call(false);

        // Once the other peer is seen, its display name appears in the name field and a joined
        // toast is shown.
        assertTrue(await(() -> "Bob".equals(((TextView) activity.findViewById(R.id.tvName_meet)).getText().toString())));
        assertEquals("Bob " + app.getString(R.string.joined), toastText());
        // The newPeer message the peer receives carries this side's display name.
        assertEquals("Alice", heard(bob, "newPeer").getString("displayName"));
    }

    @Test
    public void aPeerWithAnEmptyNameJoinsAndItsVideoShows() throws Exception {
        // An empty display name must not block the join: the peer's video track arrives and the
        // view becomes visible while the name field stays empty.
        bob = peer("bobpeer1", "");
        OnetoOneActivity activity = call(false);
        bob.produce("video");

        assertTrue(await(() -> activity.remoteVideoTrack != null && activity.localVideoView.getVisibility() == View.VISIBLE));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvName_meet)).getText().toString());
    }

    @Test
    public void micAndCameraButtonsChangeWhatTheOtherPeerGets() throws Exception {
        bob = peer("bobpeer1", "Bob");
        OnetoOneActivity activity = call(false);

        // the buttons act after a short delay (500 and 900 ms)
        activity.findViewById(R.id.ic_speaker).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first speaker click starts sending audio, so the peer receives a consumer of kind
        // audio.
        assertEquals("audio", heard(bob, "newConsumer").getString("kind"));
        activity.findViewById(R.id.ic_cameraOff).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("video", heard(bob, "newConsumer").getString("kind"));
        // A second speaker click stops the audio, closing that consumer; afterwards the static
        // flags read webcam on and mic off.
        activity.findViewById(R.id.ic_speaker).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(heard(bob, "consumerClosed"));
        assertTrue(OnetoOneActivity.webcamEnabled);
        assertTrue(!OnetoOneActivity.micEnabled);
        // The camera switch changes CameraFacing.value asynchronously, so the old value is kept
        // and await waits until it differs.
        String facing = CameraFacing.value;
        activity.findViewById(R.id.ic_cameraChange).performClick();
        assertTrue(await(() -> !facing.equals(CameraFacing.value)));

        // the audio route list: the chosen device becomes the call's route and is ticked next time
        activity.findViewById(R.id.ic_audioChange).performClick();
        android.widget.ListView routes = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        TaggedFlag first = (TaggedFlag) routes.getAdapter().getItem(0);
        // Clicking the first route: its label in upper case with spaces made underscores, so a
        // label "Speaker Phone" gives SPEAKER_PHONE, must become both pendingMeetingId and the
        // audio controller's selected device.
        routes.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        String device = first.label.replace(" ", "_").toUpperCase(java.util.Locale.ROOT);
        assertEquals(device, activity.pendingMeetingId);
        assertEquals(device, MeetingFactory.audioController.selectedDevice.name());
    }

    @Test
    public void chatGoesBothWaysAndAnEmptyMessageIsRefused() throws Exception {
        bob = peer("bobpeer1", "Bob");
        // The peer subscribes to CHAT before the call so it also receives what the app publishes.
        bob.request("pubsubSubscribe", new JSONObject().put("topic", "CHAT"));
        OnetoOneActivity activity = call(false);
        bob.request("pubsubPublish", new JSONObject().put("topic", "CHAT").put("message", "are you there")
                .put("options", new JSONObject()));
        // Receiving this message on the peer shows the publish went through the server before the
        // toast is checked.
        heard(bob, "pubsubMessage");
        // An incoming message is toasted as the sender's name, a space, the say string and then
        // the text.
        String told = "Bob " + app.getString(R.string.say) + "are you there";
        assertEquals(told, await(() -> told.equals(toastText()) ? told : null));

        activity.findViewById(R.id.ic_chat).performClick();
        EditText input = activity.chatInput;
        // The chat dialog is kept in the leaveDialog field.
        Dialog chat = activity.leaveDialog;
        // Send with an empty input is refused with the please-enter-message toast.
        chat.findViewById(R.id.btnSend).performClick();
        assertEquals(app.getString(R.string.please_enter_message), toastText());

        input.setText("hello Bob");
        chat.findViewById(R.id.btnSend).performClick();
        assertEquals("hello Bob", heard(bob, "pubsubMessage").getString("message"));
        bob.request("pubsubPublish", new JSONObject().put("topic", "CHAT").put("message", "hello Alice")
                .put("options", new JSONObject()));
        // The list then holds two entries, the sent message first and the received one at index 1.
        assertTrue(await(() -> activity.chatController.getItemCount() == 2));
        assertEquals("hello Alice", activity.chatController.messages.get(1).message);
    }

    @Test
    public void theHostEndsTheMeetingForBothAndGoesHome() throws Exception {
        bob = peer("bobpeer1", "Bob");
        OnetoOneActivity activity = call(true);

        // As host, back opens the call-cut dialog; ending there closes the meeting for the peer
        // too, opens the home screen and finishes the activity.
        activity.onBackPressed();
        activity.callCutDialog.findViewById(R.id.rl_end).performClick();

        assertNotNull(heard(bob, "close"));
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LiveTalkMainAct.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aThirdPeerGetsTheRoomFullDialog() throws Exception {
        bob = peer("bobpeer1", "Bob");
        // With two peers already in, this side is the third and gets the room-full dialog; leaving
        // from it makes the first peer hear peerClosed.
        carol = peer("carolpe1", "Carol");
        call(false);

        Dialog full = await(() -> dialogWith(R.id.leaveBtn));
        assertNotNull(full);
        full.findViewById(R.id.leaveBtn).performClick();
        assertNotNull(heard(bob, "peerClosed"));
    }

    @Test
    public void hdQualityForAnUnpaidUserShowsThePremiumDialog() throws Exception {
        bob = peer("bobpeer1", "Bob");
        OnetoOneActivity activity = call(false);

        activity.findViewById(R.id.qulityclick).performClick();
        // HD for an unpaid user opens the premium dialog and leaves the stored quality at SD,
        // which is also the default when nothing is stored.
        activity.hdQualityOption.performClick();

        Dialog premium = dialogWith(R.id.okclick);
        assertNotNull(premium);
        assertEquals("SD", app.getSharedPreferences("quality_pref", 0).getString("selected_quality", "SD"));

        // the upgrade path: leave the meeting and buy
        premium.findViewById(R.id.okclick).performClick();
        // OK leads to a second dialog whose livemeeting button leaves the call and opens the
        // purchase screen.
        dialogWith(R.id.livemeeting).findViewById(R.id.livemeeting).performClick();
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Purchase_activity_ltalk.class.getName(), next.getComponent().getClassName());
        assertNotNull(heard(bob, "peerClosed"));
    }

    @Test
    public void theHostsWebcamRequestIsAskedAndYesTurnsTheCameraOn() throws Exception {
        bob = peer("bobpeer1", "Bob");
        OnetoOneActivity activity = call(false);

        // The peer asks the server to turn on this side's webcam, addressed by the local
        // participant's id; the app asks the user first.
        bob.request("enableWebcam", new JSONObject().put("peerId", activity.roomSession.localParticipant.getId()));
        Dialog asked = await(() -> dialogWith(R.id.positiveBtn_meet));
        assertNotNull(asked);
        // Yes starts video, so the peer gets a video consumer, the dialog closes, the local track
        // and static flag are set, and the camera-off icon shows the camera drawable.
        asked.findViewById(R.id.positiveBtn_meet).performClick();

        assertEquals("video", heard(bob, "newConsumer").getString("kind"));
        assertTrue(!asked.isShowing());
        assertTrue(await(() -> activity.localVideoTrack != null && OnetoOneActivity.webcamEnabled));
        assertEquals(R.drawable.ic_video_camera, shadowOf(OnetoOneActivity.cameraOffIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void screenShareFromTheMenuReachesThePeerAndTheStopControlEndsIt() throws Exception {
        bob = peer("bobpeer1", "Bob");
        OnetoOneActivity activity = call(false);

        activity.findViewById(R.id.ic_more).performClick();
        activity.confirmDialog.findViewById(R.id.ic_screen_sharing_app).performClick();
        // Screen sharing first asks for consent through startActivityForResult; the test answers
        // RESULT_OK itself and then gives the share two seconds to start.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, android.app.Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        JSONObject share = heard(bob, "newConsumer");
        // The share is told apart from camera video by appData.share being true.
        assertTrue(share.toString(), share.getJSONObject("appData").optBoolean("share"));
        activity.findViewById(R.id.tv_screenStop).performClick();
        // Stop closes exactly that consumer, drops the shareProducer stats observer, and leaves
        // the peer connected.
        assertEquals(share.getString("id"), heard(bob, "consumerClosed").getString("consumerId"));
        assertTrue(await(() -> !ListenerRegistry.callSession.statsObservers.containsKey("shareProducer")));
        assertTrue(!bob.closed);
    }

    @Test
    public void aloneForTenMinutesTheMeetingOffersToEnd() throws Exception {
        // The host is alone: no peer joins this room.
        OnetoOneActivity activity = call(true);

        // Advancing the clock ten minutes triggers the idle check, which shows the end-meeting
        // dialog; ending there returns to the home screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        Dialog idle = dialogWith(R.id.endmeting);
        assertNotNull(idle);
        idle.findViewById(R.id.endmeting).performClick();

        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LiveTalkMainAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboardAndTheNetworkIconOpensTheStats() throws Exception {
        bob = peer("bobpeer1", "Bob");
        OnetoOneActivity activity = call(false);

        // Copy puts the room id as the clipboard's first item and shows the copy_code toast.
        activity.findViewById(R.id.icCopy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(room.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_code), toastText());

        activity.findViewById(R.id.ivLocalNetwork_meet).performClick();
        // The network icon opens the stats popup.
        assertTrue(activity.menuPopup.isShowing());
        activity.menuPopup.dismiss(); // stops its refresh timer
    }
}
