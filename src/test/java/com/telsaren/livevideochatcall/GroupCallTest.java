/*
 * Tests the group call screen, AllCallActivity, against a MeetingServer room that RemotePeer
 * instances join as the other participants. startCall builds the activity with the token, room id
 * and host flag as intent extras, and returns once the progress dialog has closed and chat is
 * available. Tests then act through the screen's views, dialogs and popups. They check the outcome
 * both on screen (grid tiles, list rows, icons, toasts) and in the messages each RemotePeer
 * received. Much of the screen's state lives in static fields, so tearDown closes the peers, the
 * call session and the server, calls RemotePeer.settle, and clears the statics it lists.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The group call screen (AllCallActivity) with its participant list, against the meeting-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {
    private Application app;
    private MeetingServer server;
    private MeetingServer.Room room;
    /**
     * Every peer made through peer() is recorded here, so tearDown closes it even when a test
     * fails partway.
     */
    private final List<RemotePeer> peers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = MeetingServer.startDefault();
        room = server.newRoom();
        // Each test starts as a user who has not purchased. The HD test depends on this: choosing
        // HD is refused and ending leads to the purchase screen.
        MainApplication.isPurchased = false;
    }

    @After
    public void tearDown() throws InterruptedException {
        for (RemotePeer peer : peers) {
            peer.close();
        }
        if (ListenerRegistry.callSession != null) {
            ListenerRegistry.callSession.close();
            ListenerRegistry.callSession = null;
        }
        server.stop();
        RemotePeer.settle();
        ParticipantRegistry.instance = null;
        ProgressDialogHolder.progressDialog = null;
        AllCallActivity.speakerIcon = null;
        AllCallActivity.cameraOffIcon = null;
        AllCallActivity.meetingToken = null;
        AllCallActivity.sharingPaused = false;
        OnetoOneActivity.qualityPrefs = null;
        MeetingFactory.meetingToken = null;
        ActivityHolder.instance = null;
    }

    /**
     * Polls through RemotePeer.until with 20 as its second argument. It is static so that the
     * static helpers such as awaitMessage can use it.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        return RemotePeer.until(value, 20);
    }

    private RemotePeer peer(String id, String name) throws Exception {
        // Peers join before the call screen starts in most tests, so Alice's join has to pick them
        // up as existing participants.
        RemotePeer peer = new RemotePeer(server, room.id, id, name, RemotePeer.token(server));
        peers.add(peer);
        peer.join();
        return peer;
    }

    private AllCallActivity startCall(boolean host) throws InterruptedException {
        // editbool carries the host flag. Both mic and webcam start off, which is why the own mic
        // icon is expected to be off later.
        Intent intent = new Intent(app, AllCallActivity.class).putExtra("token", RemotePeer.token(server))
                .putExtra("meetingId", room.id).putExtra("micEnabled", false).putExtra("webcamEnabled", false)
                .putExtra("editbool", host).putExtra("participantName", "Alice");
        AllCallActivity activity = Robolectric.buildActivity(AllCallActivity.class, intent).setup().get();
        // The progress dialog must show right after setup and be gone once chatVisible turns true;
        // the screen's join is taken as done at that point.
        assertTrue(ProgressDialogHolder.progressDialog.isShowing());
        assertTrue(await(() -> activity.chatVisible));
        assertFalse(ProgressDialogHolder.progressDialog.isShowing());
        return activity;
    }

    /** The names on the grid tiles of every page the pager has built. */
    private static List<String> tiles(AllCallActivity activity) {
        List<String> names = new ArrayList<>();
        collect(activity.findViewById(R.id.view_grid_meet), names);
        return names;
    }

    /** The grid tile showing this name. */
    private static View tile(AllCallActivity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Other views can carry the same text, so only a match with the tvName_meet id counts, and
        // its parent is returned as the tile.
        activity.findViewById(R.id.view_grid_meet).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View text : found) {
            if (text.getId() == R.id.tvName_meet) {
                return (View) text.getParent();
            }
        }
        return null;
    }

    /**
     * Depth-first search. A name view itself is not descended into, and views that are neither a
     * name view nor a group are ignored.
     */
    private static void collect(View view, List<String> names) {
        if (view.getId() == R.id.tvName_meet) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    /** The first message of this method the peer got whose data has this field value, if one is given (the looper runs meanwhile). */
    private static JSONObject awaitMessage(RemotePeer peer, String method, String field, String value) throws Exception {
        return await(() -> {
            for (JSONObject message : peer.received) {
                JSONObject data = message.optJSONObject("data");
                if (method.equals(message.optString("method")) && data != null && (field == null || value.equals(data.optString(field)))) {
                    // Removal is followed straight away by a return, so the loop never continues
                    // over the changed list.
                    peer.received.remove(message);
                    return data;
                }
            }
            return null;
        });
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Returns the resource id the shown drawable was built from, which tests compare against
     * R.drawable ids.
     */
    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The rows of the participant list sheet, by the name they show. */
    private static Map<String, View> rows(RecyclerView list) {
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.participant_Name_meet)).getText().toString(), row);
        }
        return rows;
    }

    @Test
    public void threePeersSeeEachOtherInTheGridAndTheControlsReachThem() throws Exception {
        // Bob publishes audio before Alice joins and Carol publishes nothing, so their tiles must
        // show the mic-on and mic-off icons respectively. Alice's own tile is named You.
        RemotePeer bob = peer("bobpeer1", "Bob");
        RemotePeer carol = peer("carolpeer1", "Carol");
        bob.produce("audio");
        AllCallActivity activity = startCall(true);

        assertTrue(tiles(activity).toString(), await(() -> tiles(activity).size() == 3));
        assertTrue(tiles(activity).containsAll(List.of("You", "Bob", "Carol")));
        assertEquals(R.drawable.ic_mic_on_style, icon(tile(activity, "Bob").findViewById(R.id.ivMicStatus_meet)));
        assertEquals(R.drawable.ic_mic_off, icon(tile(activity, "Carol").findViewById(R.id.ivMicStatus_meet)));
        assertNotNull(awaitMessage(bob, "newPeer", "displayName", "Alice"));
        assertNotNull(awaitMessage(carol, "newPeer", "displayName", "Alice"));
        // Three tiles fit on one page, so the page dots stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tab_layout_dots).getVisibility());

        // Idling 500 ms runs the delayed work the toggle posts. After that, Bob must get an audio
        // consumer and the icon must switch to on. The camera button is checked the same way.
        activity.findViewById(R.id.ic_speaker).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotNull(awaitMessage(bob, "newConsumer", "kind", "audio"));
        assertTrue(await(() -> icon(activity.findViewById(R.id.ic_speaker)) == R.drawable.ic_microphone_on));
        activity.findViewById(R.id.ic_cameraOff).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotNull(awaitMessage(bob, "newConsumer", "kind", "video"));
        assertTrue(await(() -> icon(activity.findViewById(R.id.ic_cameraOff)) == R.drawable.ic_video_on));

        // The route dialog lists TaggedFlag items. The loop finds the position labelled Earpiece
        // rather than relying on a fixed index, then picks it. The audio controller must select
        // EARPIECE, and the screen keeps the same name in pendingMessage.
        activity.findViewById(R.id.ic_audioChange).performClick();
        ListView routes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int earpiece = 0;
        while (!"Earpiece".equals(((TaggedFlag) routes.getItemAtPosition(earpiece)).label)) {
            earpiece++;
        }
        shadowOf(routes).performItemClick(earpiece);
        assertEquals(AudioDevice.EARPIECE, MeetingFactory.audioController.selectedDevice);
        assertEquals("EARPIECE", activity.pendingMessage);
    }

    /** How many of the remote videos the app receives are paused or not: [paused, streaming]. */
    private static List<Integer> videos(AllCallActivity activity) {
        int paused = 0;
        int streaming = 0;
        for (Participant participant : activity.meetingSession.participants.values()) {
            for (Object stream : participant.streams.values()) {
                if ("video".equals(((MediaStreamInfo) stream).streamType)) {
                    if (((MediaStreamInfo) stream).consumer.isPaused()) {
                        paused++;
                    } else {
                        streaming++;
                    }
                }
            }
        }
        return List.of(paused, streaming);
    }

    @Test
    public void aFifthPeerMakesASecondPageAndItsLeavingRemovesIt() throws Exception {
        // Three remote cameras plus Alice fill one page with four tiles. Eve joining makes a fifth
        // tile and therefore a second page and a second dot.
        peer("bobpeer1", "Bob").produce("video");
        peer("carolpeer1", "Carol").produce("video");
        peer("davepeer1", "Dave").produce("video");
        AllCallActivity activity = startCall(false);
        ViewPager2 pager = activity.findViewById(R.id.view_grid_meet);
        TabLayout dots = activity.findViewById(R.id.tab_layout_dots);
        assertTrue(tiles(activity).toString(), await(() -> tiles(activity).size() == 4));
        assertEquals(1, pager.getAdapter().getItemCount());

        RemotePeer eve = peer("evepeer1", "Eve");
        assertTrue(await(() -> dots.getTabCount() == 2 && tiles(activity).size() == 5));
        eve.produce("video");
        // Once Eve's camera is consumed, all four remote videos stream while page 0 is shown.
        assertTrue(await(() -> videos(activity).equals(List.of(0, 4))));
        assertEquals(View.VISIBLE, dots.getVisibility());
        dots.getTabAt(1).select();
        assertTrue(await(() -> pager.getCurrentItem() == 1));
        // the page left behind pauses its own three videos; the one on the page shown keeps streaming
        assertTrue(videos(activity).toString(), await(() -> videos(activity).equals(List.of(3, 1))));

        // After Eve leaves, five tiles drop back to four, the second page goes, and the dots hide
        // again.
        eve.request("leave", new JSONObject());
        assertTrue(tiles(activity).toString(), await(() -> dots.getTabCount() == 1 && tiles(activity).size() == 4));
        assertEquals(View.GONE, dots.getVisibility());
        // a tile taken off a page no longer listens to its participant
        for (Participant participant : activity.meetingSession.participants.values()) {
            for (Object listener : participant.listeners) {
                if (listener instanceof ParticipantStreamListener) {
                    View tile = (View) ((ParticipantStreamListener) listener).getVideoView().getParent();
                    assertTrue(participant.getDisplayName(), tile.getParent() instanceof GridLayout);
                }
            }
        }
    }

    @Test
    public void aPeerWithAnEmptyNameGetsATileAndAListRowWithNoInitial() throws Exception {
        // An empty display name must still get a grid tile, a list row, and an empty initial,
        // rather than being skipped.
        peer("bobpeer1", "");
        AllCallActivity activity = startCall(true);
        assertTrue(tiles(activity).toString(), await(() -> tiles(activity).size() == 2 && tiles(activity).contains("")));

        activity.findViewById(R.id.ic_more).performClick();
        // The participant list opens from the more-options dialog and appears in the screen's
        // bottomSheetMenu.
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_participants_app).performClick();
        RecyclerView list = activity.bottomSheetMenu.findViewById(R.id.rvParticipants_met);
        assertTrue(await(() -> rows(list).keySet().equals(Set.of("You", ""))));
        assertEquals("", ((TextView) rows(list).get("").findViewById(R.id.participantNameFirstLetter_meet)).getText().toString());
    }

    @Test
    public void raiseHandReachesTheOthersAndTheirsShowsHere() throws Exception {
        RemotePeer bob = peer("bobpeer1", "Bob");
        // Bob subscribes to RAISE_HAND first; otherwise he would not receive Alice's message.
        bob.request("pubsubSubscribe", new JSONObject().put("topic", "RAISE_HAND"));
        AllCallActivity activity = startCall(false);

        activity.findViewById(R.id.ic_more).performClick();
        // text_one in the more-options dialog raises the hand. Bob must receive the fixed text
        // Raise Hand by Me with Alice's name, and Alice sees the you_hand toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_one).performClick();
        JSONObject hand = awaitMessage(bob, "pubsubMessage", "topic", "RAISE_HAND");
        assertEquals("Alice", hand.getString("senderName"));
        assertEquals("Raise Hand by Me", hand.getString("message"));
        String youHand = app.getString(R.string.you_hand);
        assertTrue(await(() -> youHand.equals(toastText())));

        bob.request("pubsubPublish", new JSONObject().put("topic", "RAISE_HAND").put("message", "Raise Hand by Me")
                .put("options", new JSONObject()));
        // A hand raised by someone else shows the sender's name joined directly to the you_hand
        // text, with no separator: Bob followed by that text.
        assertTrue(await(() -> ("Bob" + youHand).equals(toastText())));
    }

    @Test
    public void theHostRemovesAPeerFromTheListAndItLeavesEveryGrid() throws Exception {
        RemotePeer bob = peer("bobpeer1", "Bob");
        RemotePeer carol = peer("carolpeer1", "Carol");
        AllCallActivity activity = startCall(true);
        assertTrue(await(() -> tiles(activity).size() == 3));

        activity.findViewById(R.id.ic_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_participants_app).performClick();
        RecyclerView list = activity.bottomSheetMenu.findViewById(R.id.rvParticipants_met);
        assertTrue(await(() -> rows(list).keySet().equals(Set.of("You", "Bob", "Carol"))));
        // For the host, the own row hides the more-options button and shows mic off, since the
        // call started with the mic disabled.
        assertEquals(View.GONE, rows(list).get("You").findViewById(R.id.btnParticipantMoreOptions_meet).getVisibility());
        assertEquals(R.drawable.ic_mic_off_style, icon(rows(list).get("You").findViewById(R.id.mic_status_meet)));

        rows(list).get("Bob").findViewById(R.id.btnParticipantMoreOptions_meet).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem remove = menu.getMenu().getItem(0);
        assertEquals(app.getString(R.string.remove_participant), remove.getTitle().toString());
        // The menu item's click listener is called directly with the first item,
        // remove_participant. Bob must be sent close, and Carol peerClosed for bobpeer1.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(remove);

        assertNotNull(awaitMessage(bob, "close", null, null));
        assertNotNull(awaitMessage(carol, "peerClosed", "peerId", "bobpeer1"));
        // Bob must disappear from both the grid and the list, leaving two tiles and the rows You
        // and Carol.
        assertTrue(tiles(activity).toString(), await(() -> !tiles(activity).contains("Bob") && tiles(activity).size() == 2));
        assertTrue(await(() -> rows(list).keySet().equals(Set.of("You", "Carol"))));
        // rows bound again, as when the list is refreshed or scrolled, keep one listener each
        list.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        for (Participant participant : activity.participantList) {
            // After the full rebind, each participant must carry exactly one MediaStateListener. A
            // count of two would mean the rebind added a listener without dropping the old one.
            assertEquals(1, participant.listeners.stream().filter(l -> l instanceof MediaStateListener).count());
        }
    }

    @Test
    public void chatFromTheGroupScreenReachesAPeerButAnEmptyMessageIsRefused() throws Exception {
        RemotePeer bob = peer("bobpeer1", "Bob");
        bob.request("pubsubSubscribe", new JSONObject().put("topic", "CHAT"));
        AllCallActivity activity = startCall(false);

        activity.findViewById(R.id.ic_chat).performClick();
        EditText field = activity.chatOpen.findViewById(R.id.etmessage);
        // Sending with an empty field must only show the please_enter_message toast. The real send
        // after it clears the field.
        activity.chatOpen.findViewById(R.id.btnSend).performClick();
        assertEquals(app.getString(R.string.please_enter_message), toastText());
        field.setText("Hello group");
        activity.chatOpen.findViewById(R.id.btnSend).performClick();
        JSONObject chat = awaitMessage(bob, "pubsubMessage", "topic", "CHAT");
        assertEquals("Hello group", chat.getString("message"));
        assertEquals("Alice", chat.getString("senderName"));
        assertEquals("", field.getText().toString());

        bob.request("pubsubPublish", new JSONObject().put("topic", "CHAT").put("message", "Hi Alice")
                .put("options", new JSONObject()));
        RecyclerView messages = activity.chatOpen.findViewById(R.id.messageRcv);
        // The list holds two items, Alice's own sent message and Bob's reply.
        assertTrue(await(() -> messages.getAdapter().getItemCount() == 2));
    }

    @Test
    public void aGuestAcceptsTheHostsWebcamRequestAndLeavesWithoutAnEndChoice() throws Exception {
        RemotePeer bob = peer("bobpeer1", "Bob");
        AllCallActivity activity = startCall(false);

        // Bob asks the server to turn on Alice's webcam by her participant id. A guest must be
        // asked in an AlertDialog, and accepting must publish her video.
        bob.request("enableWebcam", new JSONObject().put("peerId", activity.meetingSession.localParticipant.getId()));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Host is asking you to enable your webcam, do you want to allow ?",
                ((TextView) ask.findViewById(R.id.message_mtt)).getText().toString());
        ask.findViewById(R.id.positiveBtn_meet).performClick();
        assertNotNull(awaitMessage(bob, "newConsumer", "kind", "video"));
        assertTrue(await(() -> icon(activity.findViewById(R.id.ic_cameraOff)) == R.drawable.ic_video_on));
        bob.request("enableMic", new JSONObject().put("peerId", activity.meetingSession.localParticipant.getId()));
        // The mic request opens a second dialog, recognised as any latest dialog other than the
        // webcam one.
        Dialog unmute = await(() -> ShadowDialog.getLatestDialog() != ask ? ShadowDialog.getLatestDialog() : null);
        unmute.findViewById(R.id.positiveBtn_meet).performClick();
        assertNotNull(awaitMessage(bob, "newConsumer", "kind", "audio"));
        assertTrue(await(() -> icon(activity.findViewById(R.id.ic_speaker)) == R.drawable.ic_microphone_on));

        activity.findViewById(R.id.ic_callEnd).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        // A guest's end dialog offers only leave; the end-for-all option is absent.
        assertNull(leave.findViewById(R.id.rl_end));
        leave.findViewById(R.id.rl_leave).performClick();

        // Leaving must close only Alice's peer, which Bob sees as peerClosed with her id, then
        // finish the screen and open the home screen.
        assertNotNull(awaitMessage(bob, "peerClosed", "peerId", activity.meetingSession.localParticipant.getId()));
        assertTrue(await(activity::isFinishing));
        assertEquals(LiveTalkMainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHostCopiesTheCodeSeesStatsAndIsSoldHdThenEndingOpensThePurchaseScreen() throws Exception {
        RemotePeer bob = peer("bobpeer1", "Bob");
        AllCallActivity activity = startCall(true);

        activity.findViewById(R.id.icCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the room id on the clipboard and shows the copy_code toast. The
        // network icon opens a stats popup, which is dismissed before the next popup.
        assertEquals(room.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_code), toastText());
        activity.findViewById(R.id.ivLocalNetwork_meet).performClick();
        PopupWindow stats = shadowOf(app).getLatestPopupWindow();
        assertTrue(stats.isShowing());
        stats.dismiss();

        activity.findViewById(R.id.qulityclick).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // For a user who has not purchased, choosing HD leaves the label at SD and opens a dialog.
        // Its okclick leads to a second dialog whose endmettijg ends the meeting.
        popup.getContentView().findViewById(R.id.hdquulity).performClick();
        assertEquals("SD", ((TextView) activity.findViewById(R.id.quliitytext)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.okclick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.endmettijg).performClick();

        // Ending as host sends Bob close and finishes the screen. The purchase screen then opens
        // with isfromsetting22 set.
        assertNotNull(awaitMessage(bob, "close", null, null));
        assertTrue(await(activity::isFinishing));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Purchase_activity_ltalk.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isfromsetting22", false));
    }

    @Test
    public void aHostLeftAloneIsOfferedToEndAndAfterFourMoreMinutesMustEnd() throws Exception {
        AllCallActivity activity = startCall(true);

        // Idling the looper ten minutes with no other participant brings up the first end dialog.
        // clocsclick dismisses it.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        Dialog idle = ShadowDialog.getLatestDialog();
        assertTrue(idle.isShowing());
        idle.findViewById(R.id.clocsclick).performClick();
        ShadowLooper.idleMainLooper();
        // Four more minutes bring up a new dialog, different from the first. Its endmeting must
        // finish the screen and leave no peer in the room.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last != idle && last.isShowing());
        last.findViewById(R.id.endmeting).performClick();

        assertTrue(await(activity::isFinishing));
        assertTrue(room.peers.isEmpty());
        assertEquals(LiveTalkMainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenShareFromTheMenuReachesThePeerAndShowsTheStopBar() throws Exception {
        RemotePeer bob = peer("bobpeer1", "Bob");
        AllCallActivity activity = startCall(false);

        activity.findViewById(R.id.ic_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_screen_sharing_app).performClick();
        // The screen-share option starts an activity for result. Answering it with RESULT_OK must
        // publish a video that Bob consumes, show the stop bar, and show the you_present toast.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        JSONObject share = awaitMessage(bob, "newConsumer", "kind", "video");
        assertNotNull(share);
        assertTrue(await(() -> activity.findViewById(R.id.ll_ShareView_meet).getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.you_present), toastText());
    }
}
