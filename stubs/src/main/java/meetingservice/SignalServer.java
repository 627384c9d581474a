// Stand-in for the meeting service's signalling (the protoo WebSocket the app's engine opens at
// wss://<baseUrl>/?roomId=<id>&peerId=<peer>&secret=<token>&mode=<mode>), which can't be had here: a
// TLS WebSocket listener (OkHttp's MockWebServer, one thread per connection, upgrading each request)
// beside MeetingServer, on the same room store. A room keeps its peers, their transports, producers
// and consumers (parameters only, no media moves) and its pubsub topics with their kept messages. A
// handshake without a valid token for a known room is refused.
package meetingservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;


/**
 * Answers JSON requests arriving on each peer's socket. dispatch checks the secret, the room and
 * the peerId in the query before upgrading, and each PeerListener puts its Peer into room.peers on
 * open, closing any older socket with the same id. Every request is handled and answered while the
 * room.peers lock is held. Follow-ups such as entryResponded or newConsumer offers go through
 * later, whose single daemon thread waits for that lock, so they reach the client after the
 * answer. Leaving, closing or failing a socket drops the peer's producers, closes the other peers'
 * consumers of them and marks the peer's end in the room's session.
 */
public final class SignalServer extends Dispatcher {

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
    private final int port;
    private final MockWebServer server;
    private final ExecutorService steps = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "signal-steps");
        thread.setDaemon(true);
        return thread;
    });

    public SignalServer(MeetingServer service, int port, SSLContext ssl) {
        this.service = service;
        this.port = port;
        this.server = new MockWebServer();
        server.useHttps(ssl.getSocketFactory(), false);
        server.setDispatcher(this);
    }

    /** Starts listening on the loopback address. */
    public void startListening() throws Exception {
        server.start(java.net.InetAddress.getLoopbackAddress(), port);
    }

    /** Stops listening, closing every socket. */
    public void halt() throws java.io.IOException {
        server.shutdown();
        steps.shutdownNow();
    }

    /**
     * Upgrades the request to the room's socket, or refuses it unless the room is known and the
     * secret is one of the service's tokens.
     */
    @Override
    public MockResponse dispatch(RecordedRequest request) {
        URI uri = URI.create(request.getPath());
        String reason = service.tokenProblem(MeetingServer.queryParameter(uri, "secret"));
        MeetingServer.Room room = service.room(MeetingServer.queryParameter(uri, "roomId"));
        String peerId = MeetingServer.queryParameter(uri, "peerId");
        if (reason == null && room == null) {
            reason = "Room not found";
        }
        if (reason == null && peerId == null) {
            reason = "peerId is required";
        }
        if (reason != null) {
            return new MockResponse().setResponseCode(401).setBody(reason);
        }
        return new MockResponse().withWebSocketUpgrade(new PeerListener(room, peerId, MeetingServer.queryParameter(uri, "mode")));
    }

    /** The socket of one peer. */
    private final class PeerListener extends WebSocketListener {
        private final MeetingServer.Room room;
        private final String peerId;
        private final String mode;
        private Peer peer;

        PeerListener(MeetingServer.Room room, String peerId, String mode) {
            this.room = room;
            this.peerId = peerId;
            this.mode = mode;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (room.peers) {
                Peer old = room.peers.remove(peerId);
                if (old != null) {
                    left(old);
                    old.socket.close(1000, "replaced");
                }
                peer = new Peer(peerId, room, socket, mode);
                room.peers.put(peerId, peer);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonNode message;
            try {
                message = json.readTree(text);
            } catch (java.io.IOException e) {
                return;
            }
            if (!message.path("request").asBoolean()) {
                // answers to this server's requests need nothing more
                return;
            }
            long id = message.path("id").asLong();
            JsonNode data = message.path("data");
            synchronized (room.peers) {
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
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            gone();
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            gone();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable error, Response response) {
            gone();
        }

        private void gone() {
            synchronized (room.peers) {
                if (peer != null && room.peers.get(peer.id) == peer) {
                    room.peers.remove(peer.id);
                    left(peer);
                }
            }
        }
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
                later(peer.room, () -> removed.socket.close(1000, "removed"));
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
                        other.socket.close(1000, "room closed");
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
        // a closed socket drops it
        peer.socket.send(message.toString());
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
