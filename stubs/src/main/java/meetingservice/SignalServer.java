// Stand-in for the meeting service's signalling (the protoo WebSocket the app's engine opens at
// wss://<baseUrl>/?roomId=<id>&peerId=<peer>&secret=<token>&mode=<mode>), which can't be had here: a
// TLS WebSocket listener (org.java-websocket) beside MeetingServer, on the same room store. A room
// keeps its peers, their transports, producers and consumers (parameters only, no media moves) and
// its pubsub topics with their kept messages. A handshake without a valid token for a known room
// is refused.
package meetingservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

public final class SignalServer extends WebSocketServer {

    private static final DateTimeFormatter TIMESTAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** A peer of a room: one socket. */
    public static final class Peer {
        public final String id;
        public final MeetingServer.Room room;
        public final WebSocket socket;
        public final String mode;
        public String displayName;
        public boolean joined;
        public final Set<String> transports = new HashSet<>();
        public String consumingTransport;
        /** producer id -> its produce request's data (kind, rtpParameters, appData) */
        public final Map<String, JsonNode> producers = new LinkedHashMap<>();
        /** consumer id -> producer id */
        public final Map<String, String> consumers = new LinkedHashMap<>();
        public final Set<String> topics = new HashSet<>();
        Map<String, Object> session;

        Peer(String id, MeetingServer.Room room, WebSocket socket, String mode) {
            this.id = id;
            this.room = room;
            this.socket = socket;
            this.mode = mode;
        }
    }

    private final MeetingServer service;
    private final ObjectMapper json = new ObjectMapper();
    private final AtomicLong nextId = new AtomicLong();
    private final CountDownLatch bound = new CountDownLatch(1);
    private volatile Exception bindError;
    private final ExecutorService steps = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "signal-steps");
        thread.setDaemon(true);
        return thread;
    });

    public SignalServer(MeetingServer service, int port, SSLContext ssl) {
        super(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port),
                Collections.singletonList(new Draft_6455(Collections.<IExtension>emptyList(),
                        Collections.<IProtocol>singletonList(new Protocol("protoo")))));
        this.service = service;
        setReuseAddr(true);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
    }

    /** Refuses the upgrade unless the room is known and the secret is one of the service's tokens. */
    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket socket, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        URI uri = URI.create(request.getResourceDescriptor());
        String reason = service.tokenProblem(MeetingServer.queryParameter(uri, "secret"));
        if (reason == null && service.room(MeetingServer.queryParameter(uri, "roomId")) == null) {
            reason = "Room not found";
        }
        if (reason == null && (MeetingServer.queryParameter(uri, "peerId") == null)) {
            reason = "peerId is required";
        }
        if (reason != null) {
            throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, reason);
        }
        return super.onWebsocketHandshakeReceivedAsServer(socket, draft, request);
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        MeetingServer.Room room = service.room(MeetingServer.queryParameter(uri, "roomId"));
        String peerId = MeetingServer.queryParameter(uri, "peerId");
        synchronized (room.peers) {
            Peer old = room.peers.remove(peerId);
            if (old != null) {
                left(old);
                old.socket.close(CloseFrame.NORMAL, "replaced");
            }
            Peer peer = new Peer(peerId, room, socket, MeetingServer.queryParameter(uri, "mode"));
            room.peers.put(peerId, peer);
            socket.setAttachment(peer);
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        Peer peer = socket.getAttachment();
        if (peer == null) {
            return;
        }
        synchronized (peer.room.peers) {
            if (peer.room.peers.get(peer.id) == peer) {
                peer.room.peers.remove(peer.id);
                left(peer);
            }
        }
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Peer peer = socket.getAttachment();
        JsonNode message;
        try {
            message = json.readTree(text);
        } catch (java.io.IOException e) {
            return;
        }
        if (peer == null || !message.path("request").asBoolean()) {
            // answers to this server's requests need nothing more
            return;
        }
        long id = message.path("id").asLong();
        JsonNode data = message.path("data");
        synchronized (peer.room.peers) {
            try {
                send(peer, response(id, handle(peer, message.path("method").asText(), data)));
            } catch (IllegalArgumentException e) {
                ObjectNode error = json.createObjectNode();
                error.put("response", true);
                error.put("id", id);
                error.put("ok", false);
                error.put("errorCode", 500);
                error.put("errorReason", e.getMessage());
                send(peer, error);
            }
        }
    }

    @Override
    public void onError(WebSocket socket, Exception error) {
        if (socket == null) {
            bindError = error;
            bound.countDown();
        }
    }

    @Override
    public void onStart() {
        bound.countDown();
    }

    /** Starts listening and waits until the port is bound. */
    public void startListening() throws Exception {
        start();
        if (!bound.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("signalling did not start on " + getPort());
        }
        if (bindError != null) {
            throw bindError;
        }
    }

    /** Stops listening, closing every socket. */
    public void halt() throws InterruptedException {
        stop(1000);
        steps.shutdownNow();
    }

    /** Handles a request of a peer (the room's lock held) and returns the answer's data. */
    private ObjectNode handle(Peer peer, String method, JsonNode data) {
        ObjectNode answer = json.createObjectNode();
        switch (method) {
            case "requestEntry":
                peer.displayName = data.path("name").asText("");
                ObjectNode decision = json.createObjectNode();
                decision.put("id", peer.id);
                decision.put("decision", "allowed");
                decision.put("sessionId", currentSession(peer.room));
                later(peer.room, () -> notify(peer, "entryResponded", decision));
                return answer;
            case "getRouterRtpCapabilities":
                ArrayNode codecs = answer.putArray("codecs");
                codecs.addObject().put("kind", "audio").put("mimeType", "audio/opus").put("clockRate", 48000)
                        .put("channels", 2).put("preferredPayloadType", 100);
                codecs.addObject().put("kind", "video").put("mimeType", "video/VP8").put("clockRate", 90000)
                        .put("preferredPayloadType", 101);
                answer.putArray("headerExtensions");
                return answer;
            case "createWebRtcTransport":
                String transportId = UUID.randomUUID().toString();
                peer.transports.add(transportId);
                if (data.path("consuming").asBoolean()) {
                    peer.consumingTransport = transportId;
                }
                answer.put("id", transportId);
                answer.putObject("iceParameters").put("usernameFragment", transportId.substring(0, 8))
                        .put("password", UUID.randomUUID().toString()).put("iceLite", true);
                answer.putArray("iceCandidates");
                answer.putObject("dtlsParameters").put("role", "auto").putArray("fingerprints");
                return answer;
            case "connectWebRtcTransport":
                transport(peer, data);
                return answer;
            case "join":
                if (peer.joined) {
                    throw new IllegalArgumentException("already joined");
                }
                peer.displayName = data.path("displayName").asText(peer.displayName);
                ArrayNode peers = answer.putArray("peers");
                for (Peer other : joinedPeers(peer)) {
                    peers.add(peerInfo(other));
                }
                peer.joined = true;
                joinSession(peer);
                ObjectNode info = peerInfo(peer);
                for (Peer other : joinedPeers(peer)) {
                    notify(other, "newPeer", info);
                }
                // the producers already in the room are offered to the new peer, after its join answer
                for (Peer other : joinedPeers(peer)) {
                    for (Map.Entry<String, JsonNode> producer : other.producers.entrySet()) {
                        later(peer.room, () -> offerConsumer(peer, other, producer.getKey(), producer.getValue()));
                    }
                }
                return answer;
            case "produce":
                joinedPeer(peer);
                String sendTransport = transport(peer, data);
                if (sendTransport.equals(peer.consumingTransport)) {
                    throw new IllegalArgumentException("transport " + sendTransport + " does not produce");
                }
                String kind = data.path("kind").asText();
                if (!kind.equals("audio") && !kind.equals("video")) {
                    throw new IllegalArgumentException("invalid kind " + kind);
                }
                String producerId = UUID.randomUUID().toString();
                peer.producers.put(producerId, data);
                for (Peer other : joinedPeers(peer)) {
                    later(peer.room, () -> offerConsumer(other, peer, producerId, data));
                }
                answer.put("id", producerId);
                return answer;
            case "closeProducer":
                String closed = data.path("producerId").asText();
                if (peer.producers.remove(closed) == null) {
                    throw new IllegalArgumentException("producer " + closed + " not found");
                }
                for (Peer other : joinedPeers(peer)) {
                    closeConsumers(other, closed);
                }
                return answer;
            case "pauseConsumer":
            case "resumeConsumer":
            case "setConsumerPreferredLayers":
                consumer(peer, data);
                return answer;
            case "pubsubPublish":
                joinedPeer(peer);
                String topic = data.path("topic").asText();
                ObjectNode message = json.createObjectNode();
                message.put("id", UUID.randomUUID().toString());
                message.put("topic", topic);
                message.put("message", data.path("message").asText());
                message.put("senderId", peer.id);
                message.put("senderName", peer.displayName);
                message.put("timestamp", TIMESTAMP.format(Instant.now()));
                message.set("payload", data.path("payload").isObject() ? data.get("payload") : json.createObjectNode());
                JsonNode options = data.path("options");
                if (options.path("persist").asBoolean()) {
                    peer.room.topics.computeIfAbsent(topic, t -> new ArrayList<>()).add(message);
                }
                Set<String> sendOnly = new HashSet<>();
                for (JsonNode to : options.path("sendOnly")) {
                    sendOnly.add(to.asText());
                }
                for (Peer other : new ArrayList<>(peer.room.peers.values())) {
                    if (other.joined && other.topics.contains(topic) && (sendOnly.isEmpty() || sendOnly.contains(other.id))) {
                        notify(other, "pubsubMessage", message);
                    }
                }
                return answer;
            case "pubsubSubscribe":
                joinedPeer(peer);
                peer.topics.add(data.path("topic").asText());
                ArrayNode history = answer.putArray("messages");
                for (JsonNode kept : peer.room.topics.getOrDefault(data.path("topic").asText(), Collections.emptyList())) {
                    history.add(kept);
                }
                return answer;
            case "pubsubUnsubscribe":
                peer.topics.remove(data.path("topic").asText());
                return answer;
            case "enableMic":
            case "enableWebcam":
            case "disableMic":
            case "disableWebcam":
                // asks another peer of the room (the host's requests); the asked peer answers its dialog itself
                Peer asked = otherPeer(peer, data);
                ObjectNode from = json.createObjectNode().put("peerId", peer.id);
                later(peer.room, () -> request(asked, method, from));
                return answer;
            case "removePeer":
                Peer removed = otherPeer(peer, data);
                request(removed, "close", json.createObjectNode());
                later(peer.room, () -> removed.socket.close(CloseFrame.NORMAL, "removed"));
                return answer;
            case "leave":
                if (peer.joined) {
                    left(peer);
                }
                return answer;
            case "closeRoom":
                joinedPeer(peer);
                List<Peer> everyone = new ArrayList<>(peer.room.peers.values());
                for (Peer other : everyone) {
                    if (other != peer) {
                        request(other, "close", json.createObjectNode());
                    }
                }
                later(peer.room, () -> {
                    for (Peer other : everyone) {
                        other.socket.close(CloseFrame.NORMAL, "room closed");
                    }
                });
                return answer;
            default:
                throw new IllegalArgumentException("unknown method " + method);
        }
    }

    private void joinedPeer(Peer peer) {
        if (!peer.joined) {
            throw new IllegalArgumentException("peer not joined");
        }
    }

    private List<Peer> joinedPeers(Peer except) {
        List<Peer> joined = new ArrayList<>();
        for (Peer other : except.room.peers.values()) {
            if (other != except && other.joined) {
                joined.add(other);
            }
        }
        return joined;
    }

    private Peer otherPeer(Peer peer, JsonNode data) {
        joinedPeer(peer);
        Peer other = peer.room.peers.get(data.path("peerId").asText());
        if (other == null || other == peer || !other.joined) {
            throw new IllegalArgumentException("peer " + data.path("peerId").asText() + " not found");
        }
        return other;
    }

    private String transport(Peer peer, JsonNode data) {
        String id = data.path("transportId").asText();
        if (!peer.transports.contains(id)) {
            throw new IllegalArgumentException("transport " + id + " not found");
        }
        return id;
    }

    private void consumer(Peer peer, JsonNode data) {
        String id = data.path("consumerId").asText();
        if (!peer.consumers.containsKey(id)) {
            throw new IllegalArgumentException("consumer " + id + " not found");
        }
    }

    private ObjectNode peerInfo(Peer peer) {
        ObjectNode info = json.createObjectNode();
        info.put("id", peer.id);
        info.put("displayName", peer.displayName);
        info.put("mode", peer.mode);
        info.putObject("metaData");
        return info;
    }

    /** Asks the consuming peer to consume a producer of another peer on its receive transport. */
    private void offerConsumer(Peer consuming, Peer producing, String producerId, JsonNode produced) {
        synchronized (consuming.room.peers) {
            if (!consuming.joined || consuming.consumingTransport == null || !producing.producers.containsKey(producerId)) {
                return;
            }
            String consumerId = UUID.randomUUID().toString();
            consuming.consumers.put(consumerId, producerId);
            ObjectNode data = json.createObjectNode();
            data.put("peerId", producing.id);
            data.put("producerId", producerId);
            data.put("id", consumerId);
            data.put("kind", produced.path("kind").asText());
            data.set("rtpParameters", produced.path("rtpParameters"));
            data.set("appData", produced.path("appData").isObject() ? produced.get("appData") : json.createObjectNode());
            data.put("type", "simple");
            data.put("producerPaused", false);
            request(consuming, "newConsumer", data);
        }
    }

    private void closeConsumers(Peer consuming, String producerId) {
        for (String consumerId : new ArrayList<>(consuming.consumers.keySet())) {
            if (consuming.consumers.get(consumerId).equals(producerId)) {
                consuming.consumers.remove(consumerId);
                notify(consuming, "consumerClosed", json.createObjectNode().put("consumerId", consumerId));
            }
        }
    }

    /** A joined peer leaves: the others lose its consumers and hear peerClosed. */
    private void left(Peer peer) {
        if (!peer.joined) {
            return;
        }
        peer.joined = false;
        for (Peer other : joinedPeers(peer)) {
            for (String producerId : peer.producers.keySet()) {
                closeConsumers(other, producerId);
            }
            notify(other, "peerClosed", json.createObjectNode().put("peerId", peer.id));
        }
        peer.producers.clear();
        leaveSession(peer);
    }

    /** The room's ongoing session id: a session starts with its first peer and ends with its last. */
    private String currentSession(MeetingServer.Room room) {
        synchronized (room.sessions) {
            if (room.sessions.isEmpty() || !"ongoing".equals(room.sessions.get(room.sessions.size() - 1).get("status"))) {
                Map<String, Object> session = new LinkedHashMap<>();
                session.put("id", UUID.randomUUID().toString());
                session.put("roomId", room.id);
                session.put("start", Instant.now().toString());
                session.put("end", null);
                session.put("participants", new ArrayList<Map<String, Object>>());
                session.put("status", "ongoing");
                room.sessions.add(session);
            }
            return (String) room.sessions.get(room.sessions.size() - 1).get("id");
        }
    }

    @SuppressWarnings("unchecked")
    private void joinSession(Peer peer) {
        String id = currentSession(peer.room);
        synchronized (peer.room.sessions) {
            for (Map<String, Object> session : peer.room.sessions) {
                if (id.equals(session.get("id"))) {
                    Map<String, Object> participant = new LinkedHashMap<>();
                    participant.put("participantId", peer.id);
                    participant.put("name", peer.displayName);
                    participant.put("start", Instant.now().toString());
                    participant.put("end", null);
                    ((List<Map<String, Object>>) session.get("participants")).add(participant);
                    peer.session = session;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void leaveSession(Peer peer) {
        if (peer.session == null) {
            return;
        }
        synchronized (peer.room.sessions) {
            boolean anyone = false;
            for (Map<String, Object> participant : (List<Map<String, Object>>) peer.session.get("participants")) {
                if (peer.id.equals(participant.get("participantId")) && participant.get("end") == null) {
                    participant.put("end", Instant.now().toString());
                }
                anyone |= participant.get("end") == null;
            }
            if (!anyone) {
                peer.session.put("end", Instant.now().toString());
                peer.session.put("status", "ended");
            }
        }
        peer.session = null;
    }

    private ObjectNode response(long id, ObjectNode data) {
        ObjectNode response = json.createObjectNode();
        response.put("response", true);
        response.put("id", id);
        response.put("ok", true);
        response.set("data", data);
        return response;
    }

    private void notify(Peer peer, String method, ObjectNode data) {
        ObjectNode notification = json.createObjectNode();
        notification.put("notification", true);
        notification.put("method", method);
        notification.set("data", data);
        send(peer, notification);
    }

    private void request(Peer peer, String method, ObjectNode data) {
        ObjectNode request = json.createObjectNode();
        request.put("request", true);
        request.put("id", nextId.incrementAndGet());
        request.put("method", method);
        request.set("data", data);
        send(peer, request);
    }

    private void send(Peer peer, JsonNode message) {
        if (peer.socket.isOpen()) {
            peer.socket.send(message.toString());
        }
    }

    /**
     * Runs after the current answer has gone out: the step waits for the room's lock, which the
     * request's handling holds until its answer is sent.
     */
    private void later(MeetingServer.Room room, Runnable step) {
        steps.execute(() -> {
            synchronized (room.peers) {
                step.run();
            }
        });
    }
}
