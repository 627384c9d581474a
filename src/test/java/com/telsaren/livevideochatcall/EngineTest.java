/*
 * Runs the meeting engine end to end. Each test starts a MeetingServer with a fresh room and joins
 * a RemotePeer as Bob through server requests. Alice joins through MeetingFactory.createMeeting
 * and MeetingSession.startConnecting. Alice's side is seen only through the events list, which the
 * listener fills with short strings; Bob's side is seen through bob.await on message methods such
 * as newPeer, newConsumer and consumerClosed. Tests poll with await until the expected string or
 * message appears. tearDown closes Bob, the static ListenerRegistry.callSession and the server, in
 * that order.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import meetingservice.MeetingServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine joins a room of the meeting-service stand-in through MeetingFactory and
 * MeetingSession as the call screens do, with a second peer (RemotePeer) on the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private Application app;
    private MeetingServer server;
    private MeetingServer.Room room;
    private RemotePeer bob;
    /**
     * Listener callbacks write this list while the polling lambdas and the toString in failure
     * messages read it. The copy-on-write list lets those reads iterate while entries are still
     * being added.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /** The meeting listener a call screen would be: it notes what it hears. */
    private final MeetingEventAdapter listener = new MeetingEventAdapter() {
        // joinAsAlice waits for the exact string joined. If the start callback arrives on another
        // thread, every join assertion fails, and the other text shows up in the failure message.
        @Override
        public void onStart() {
            // the screens touch their views here: the engine calls them on the main thread
            events.add(Looper.myLooper() == Looper.getMainLooper() ? "joined" : "joined off the main thread");
        }

        @Override
        public void onStop() {
            events.add("left");
        }

        @Override
        public void onParticipantAdded(Participant participant) {
            events.add("added " + participant.getDisplayName());
            // Each participant added gets its own stream listener, so enabling or disabling one of
            // their streams shows up as, for example, enabled audio. The tests use onEvent for a
            // stream that appears and handle for one that is closed.
            participant.addListener(new EventHandler() {
                @Override
                public void onEvent(MediaStreamInfo stream) {
                    events.add("enabled " + stream.streamType);
                }

                @Override
                public void handle(MediaStreamInfo stream) {
                    events.add("disabled " + stream.streamType);
                }
            });
        }

        // The bad-token test waits on this entry, expecting state FAILED.
        @Override
        public void onWarning(String state) {
            events.add("state " + state);
        }

        @Override
        public void onParticipantRemoved(Participant participant) {
            events.add("removed " + participant.getDisplayName());
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new server and room for each test means room.peers starts empty, and the token test
        // relies on that.
        server = MeetingServer.startDefault();
        room = server.newRoom();
    }

    @After
    public void tearDown() {
        if (bob != null) {
            bob.close();
        }
        // The session lives in a static field. Clearing it after closing means the next tearDown
        // closes only the session its own test created.
        if (ListenerRegistry.callSession != null) {
            ListenerRegistry.callSession.close();
            ListenerRegistry.callSession = null;
        }
        server.stop();
    }

    /**
     * The supplier's value is passed through RemotePeer.until, with 0 as its second argument.
     * Tests give boolean suppliers and assert on the result.
     */
    private <T> T await(Supplier<T> value) throws InterruptedException {
        return RemotePeer.until(value, 0);
    }

    private MeetingSession joinAsAlice(boolean micEnabled) throws InterruptedException {
        // The static token is set before the meeting is created and connected. The bad-token test
        // shows that the connection uses whatever this field holds.
        MeetingFactory.meetingToken = RemotePeer.token(server);
        MeetingSession meeting = MeetingFactory.createMeeting(app, room.id, "Alice", micEnabled, false, null);
        meeting.addListener(listener);
        // Connecting comes after addListener, so the listener is already registered when onStart
        // fires.
        MeetingSession.startConnecting();
        assertTrue(events.toString(), await(() -> events.contains("joined")));
        return meeting;
    }

    @Test
    public void twoPeersJoinOneRoomAndSeeEachOther() throws Exception {
        // Bob joins and produces audio before Alice arrives. Alice's engine must therefore report
        // his existing producer during her join, through the listener attached in
        // onParticipantAdded.
        bob = new RemotePeer(server, room.id, "bobpeer1", "Bob", RemotePeer.token(server));
        bob.join();
        bob.produce("audio");

        MeetingSession meeting = joinAsAlice(false);

        assertTrue(events.toString(), await(() -> events.contains("enabled audio")));
        assertTrue(events.contains("added Bob"));
        assertEquals("Bob", meeting.participants.get("bobpeer1").getDisplayName());
        // Bob's newPeer data must carry the same id as the engine's local participant, so both
        // sides agree on who Alice is.
        JSONObject alice = bob.await("newPeer");
        assertNotNull(alice);
        assertEquals("Alice", alice.getString("displayName"));
        assertEquals(meeting.localParticipant.getId(), alice.getString("id"));
    }

    @Test
    public void micAndWebcamTogglesReachTheOtherPeerAsStreams() throws Exception {
        bob = new RemotePeer(server, room.id, "bobpeer1", "Bob", RemotePeer.token(server));
        bob.join();
        joinAsAlice(false);

        // The mic is turned on through ListenerRegistry.instance with a newly created track. Each
        // published track shows up at Bob as one newConsumer, first audio and then video.
        ListenerRegistry.instance.unmuteMic(MeetingFactory.createMicTrack(app), null);
        JSONObject mic = bob.await("newConsumer");
        assertEquals("audio", mic.getString("kind"));
        MeetingSession.publishTrack(MeetingFactory.createMediaInfo("h480p_w640p", 1, app, MeetingFactory.defaultConfig));
        JSONObject cam = bob.await("newConsumer");
        assertEquals("video", cam.getString("kind"));

        // Muting must close Bob's audio consumer: the consumerId in consumerClosed has to match
        // the id from the newConsumer above. The webcam is checked the same way.
        ListenerRegistry.instance.muteMic(null);
        assertEquals(mic.getString("id"), bob.await("consumerClosed").getString("consumerId"));
        MeetingSession.disableWebcam();
        assertEquals(cam.getString("id"), bob.await("consumerClosed").getString("consumerId"));

        // This is the reverse direction. Bob's video producer must reach Alice as enabled video,
        // and closing it by the id produce returned must reach her as disabled video.
        String bobsCam = bob.produce("video");
        assertTrue(events.toString(), await(() -> events.contains("enabled video")));
        bob.request("closeProducer", new JSONObject().put("producerId", bobsCam));
        assertTrue(events.toString(), await(() -> events.contains("disabled video")));
    }

    @Test
    public void chatMessagesReachTheOtherPeerAndKeptOnesComeBackOnSubscribe() throws Exception {
        bob = new RemotePeer(server, room.id, "bobpeer1", "Bob", RemotePeer.token(server));
        bob.join();
        bob.request("pubsubSubscribe", new JSONObject().put("topic", "CHAT"));
        // Of Bob's two messages, only the one published with persist true is expected back as
        // history. That is why the history size asserted below is 1.
        bob.request("pubsubPublish", new JSONObject().put("topic", "CHAT").put("message", "kept")
                .put("options", new JSONObject().put("persist", true)));
        bob.request("pubsubPublish", new JSONObject().put("topic", "CHAT").put("message", "not kept")
                .put("options", new JSONObject().put("persist", false)));
        MeetingSession meeting = joinAsAlice(false);

        List<PubSubMessage> heard = new CopyOnWriteArrayList<>();
        // subscribeToPubSub returns the kept history at once and also registers heard::add for
        // messages that arrive later.
        List history = ((ActivityHolder) meeting.random).subscribeToPubSub("CHAT", heard::add);
        assertEquals(1, history.size());
        assertEquals("kept", ((PubSubMessage) history.get(0)).message);
        assertEquals("Bob", ((PubSubMessage) history.get(0)).senderName);

        bob.request("pubsubPublish", new JSONObject().put("topic", "CHAT").put("message", "hello Alice")
                .put("options", new JSONObject()));
        assertTrue(await(() -> !heard.isEmpty()));
        assertEquals("hello Alice", heard.get(0).message);

        PublishOptions options = new PublishOptions();
        options.setRetain(true);
        ActivityHolder.publishToPubSub("CHAT", "hello Bob", options);
        JSONObject message = bob.await("pubsubMessage");
        // This loop skips any other pubsubMessage waiting on Bob's queue until Alice's text
        // arrives.
        while (!"hello Bob".equals(message.getString("message"))) {
            message = bob.await("pubsubMessage");
        }
        assertEquals(meeting.localParticipant.getId(), message.getString("senderId"));
        // heard held Bob's hello Alice, and now grows to 2. Alice, being subscribed to CHAT, also
        // hears her own message.
        assertTrue(await(() -> heard.size() == 2));
    }

    @Test
    public void aPeerLeavingIsRemovedAndTheHostEndingTheRoomEndsTheOtherSide() throws Exception {
        bob = new RemotePeer(server, room.id, "bobpeer1", "Bob", RemotePeer.token(server));
        bob.join();
        joinAsAlice(false);
        // Bob leaves by request, so Alice must see removed Bob. A second peer with a new id but
        // the same name must then produce a second added Bob entry.
        bob.request("leave", new JSONObject());
        assertTrue(events.toString(), await(() -> events.contains("removed Bob")));
        bob.close();

        bob = new RemotePeer(server, room.id, "bobpeer2", "Bob", RemotePeer.token(server));
        bob.join();
        assertTrue(await(() -> events.stream().filter("added Bob"::equals).count() == 2));
        // Ending the meeting from Alice's side must send Bob a close message and close his
        // connection, and then report left to Alice's listener.
        MeetingSession.endMeeting();
        assertNotNull(bob.await("close"));
        assertTrue(await(() -> bob.closed));
        assertTrue(events.toString(), await(() -> events.contains("left")));
    }

    @Test
    public void aRemovedPeerLeavesTheMeeting() throws Exception {
        bob = new RemotePeer(server, room.id, "bobpeer1", "Bob", RemotePeer.token(server));
        bob.join();
        MeetingSession meeting = joinAsAlice(false);

        // Bob asks the server to remove Alice by her local participant id. Alice's engine must end
        // with left, and Bob must get peerClosed.
        bob.request("removePeer", new JSONObject().put("peerId", meeting.localParticipant.getId()));
        assertTrue(events.toString(), await(() -> events.contains("left")));
        assertNotNull(bob.await("peerClosed"));
    }

    @Test
    public void aTokenNotSignedWithTheServiceKeyIsRefused() throws Exception {
        // Appending one character breaks the token's signature. This test wires the listener by
        // hand instead of calling joinAsAlice, because that helper asserts that joined arrives.
        MeetingFactory.meetingToken = RemotePeer.token(server) + "x";
        MeetingSession meeting = MeetingFactory.createMeeting(app, room.id, "Alice", false, false, null);
        meeting.addListener(listener);
        MeetingSession.startConnecting();

        assertTrue(events.toString(), await(() -> events.contains("state FAILED")));
        assertTrue(room.peers.isEmpty());
        assertTrue(events.toString(), !events.contains("joined"));
    }
}
