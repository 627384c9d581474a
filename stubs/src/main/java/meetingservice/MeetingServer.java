// Stand-in for the meeting service (the app's REST calls to https://api.videosdk.live), which can't be
// had here: an HTTPS server on the loopback address with its own room store. It answers
//   POST /v2/rooms                               -> a new room {"roomId": "xxxx-xxxx-xxxx", ...}
//   GET  /v2/sessions/?roomId=<id>               -> the room's sessions {"data": [...]}
//   POST /infra/v1/meetings/sdk-init-config      -> {"data": {"baseUrl", "iceServers", "observability"}}
// and refuses any request whose Authorization token is not an HS256 token signed with its own
// configured key pair (apikey claim, "allow_join" permission, not expired). Unknown rooms get an
// error answer (404). Settings: meeting_service.properties (class path), see there.
// Signalling (the protoo WebSocket the app's engine opens at wss://<baseUrl>/) is SignalServer, a
// second listener on the port that signalBaseUrl names, sharing this room store.
package meetingservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.SecretKey;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class MeetingServer {

    public static final String SETTINGS = "meeting_service.properties";

    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /** One room of the store; signalling fills its peers, sessions and pubsub topics. */
    public static final class Room {
        public final String id;
        public final String createdAt;
        public final List<Map<String, Object>> sessions = new ArrayList<>();
        /** peer id -> peer (SignalServer); also the lock of the room's signalling state */
        public final Map<String, SignalServer.Peer> peers = new LinkedHashMap<>();
        /** topic -> the messages published with persist */
        public final Map<String, List<JsonNode>> topics = new LinkedHashMap<>();

        Room(String id) {
            this.id = id;
            this.createdAt = java.time.Instant.now().toString();
        }
    }

    public final String apiKey;
    public final String secret;
    public final int port;
    public final String signalBaseUrl;

    private final SecretKey signingKey;
    private final Properties settings;
    /**
     * Rooms live only in this in-memory map, so stopping the process loses every room and its
     * sessions, unlike the hosted service, whose rooms persist.
     */
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ObjectMapper json = new ObjectMapper();
    private HttpsServer server;
    private SignalServer signal;
    private ExecutorService executor;

    public MeetingServer(Properties settings) {
        this.settings = settings;
        this.apiKey = setting("meeting.apiKey");
        this.secret = setting("meeting.secret");
        this.port = Integer.parseInt(setting("meeting.port"));
        this.signalBaseUrl = setting("meeting.signalBaseUrl");
        this.signingKey = Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the settings file from the class path; system properties override its values. */
    public static Properties loadSettings() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = MeetingServer.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in == null) {
                throw new IOException(SETTINGS + " is not on the class path");
            }
            properties.load(in);
        }
        for (String name : properties.stringPropertyNames()) {
            String override = System.getProperty(name);
            if (override != null) {
                properties.setProperty(name, override);
            }
        }
        return properties;
    }

    /** Starts a server with the settings file's values. */
    public static MeetingServer startDefault() throws Exception {
        MeetingServer meetingServer = new MeetingServer(loadSettings());
        meetingServer.start();
        return meetingServer;
    }

    private String setting(String name) {
        String value = settings.getProperty(name);
        if (value == null) {
            throw new IllegalStateException("missing setting " + name);
        }
        return value.trim();
    }

    public void start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = setting("meeting.keystorePassword").toCharArray();
        try (InputStream in = MeetingServer.class.getClassLoader().getResourceAsStream(setting("meeting.keystore"))) {
            if (in == null) {
                throw new IOException("key store " + setting("meeting.keystore") + " is not on the class path (built by stubs/pom.xml)");
            }
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        // The stub listens only on the loopback address, with a key store read from the class
        // path, so only clients on the same machine can reach it, unlike the hosted service.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/v2/rooms", this::createRoom);
        server.createContext("/v2/sessions", this::sessions);
        server.createContext("/infra/v1/meetings/sdk-init-config", this::sdkInitConfig);
        // Any path other than the three routes above gets a 404 here, including endpoints that the
        // hosted service does serve.
        server.createContext("/", exchange -> answer(exchange, 404, error(404, "Not Found")));
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "meeting-service");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        signal = new SignalServer(this, Integer.parseInt(signalBaseUrl.substring(signalBaseUrl.lastIndexOf(':') + 1)), ssl);
        signal.startListening();
    }

    public void stop() {
        if (signal != null) {
            try {
                signal.halt();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            signal = null;
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public Room room(String id) {
        return id == null ? null : rooms.get(id);
    }

    public Collection<Room> rooms() {
        return rooms.values();
    }

    /** Makes a room with a new id of the app's form \w{4}-\w{4}-\w{4}. */
    public Room newRoom() {
        while (true) {
            StringBuilder id = new StringBuilder();
            for (int group = 0; group < 3; group++) {
                if (group > 0) {
                    id.append('-');
                }
                for (int i = 0; i < 4; i++) {
                    id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
                }
            }
            Room room = new Room(id.toString());
            if (rooms.putIfAbsent(room.id, room) == null) {
                return room;
            }
        }
    }

    // POST /v2/rooms
    private void createRoom(HttpExchange exchange) throws IOException {
        if (!checkRequest(exchange, "POST", "/v2/rooms")) {
            return;
        }
        Room room = newRoom();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("roomId", room.id);
        body.put("createdAt", room.createdAt);
        answer(exchange, 200, body);
    }

    // GET /v2/sessions/?roomId=<id>
    private void sessions(HttpExchange exchange) throws IOException {
        if (!checkRequest(exchange, "GET", "/v2/sessions")) {
            return;
        }
        Room room = room(queryParameter(exchange.getRequestURI(), "roomId"));
        if (room == null) {
            answer(exchange, 404, error(404, "Room not found"));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        synchronized (room.sessions) {
            body.put("data", new ArrayList<>(room.sessions));
        }
        answer(exchange, 200, body);
    }

    // POST /infra/v1/meetings/sdk-init-config, body {"roomId": <id>}
    private void sdkInitConfig(HttpExchange exchange) throws IOException {
        if (!checkRequest(exchange, "POST", "/infra/v1/meetings/sdk-init-config")) {
            return;
        }
        Room room;
        try {
            JsonNode request = json.readTree(exchange.getRequestBody());
            room = room(request == null ? null : request.path("roomId").asText(null));
        } catch (IOException e) {
            answer(exchange, 400, error(400, "Bad Request"));
            return;
        }
        if (room == null) {
            answer(exchange, 404, error(404, "Room not found"));
            return;
        }
        Map<String, Object> observability = new LinkedHashMap<>();
        observability.put("jwt", "");
        observability.put("traces", Map.of("enabled", false));
        observability.put("logs", Map.of("enabled", false));
        observability.put("metaData", Map.of());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("baseUrl", signalBaseUrl);
        data.put("iceServers", Base64.getEncoder().encodeToString("[]".getBytes(StandardCharsets.UTF_8)));
        data.put("observability", observability);
        answer(exchange, 200, Map.of("data", data));
    }

    /**
     * Checks the path (exact, with or without a trailing slash), the method and the token; answers
     * the error itself and returns false when one fails.
     */
    private boolean checkRequest(HttpExchange exchange, String method, String path) throws IOException {
        String requestPath = exchange.getRequestURI().getPath();
        if (!requestPath.equals(path) && !requestPath.equals(path + "/")) {
            answer(exchange, 404, error(404, "Not Found"));
            return false;
        }
        if (!method.equals(exchange.getRequestMethod())) {
            answer(exchange, 405, error(405, "Method Not Allowed"));
            return false;
        }
        String reason = tokenProblem(exchange.getRequestHeaders().getFirst("Authorization"));
        if (reason != null) {
            answer(exchange, 401, error(401, reason));
            return false;
        }
        return true;
    }

    /** Null when the token is one of this service's, else why it is refused. */
    public String tokenProblem(String token) {
        if (token == null || token.isEmpty()) {
            return "Token is required";
        }
        Claims claims;
        try {
            // Checks the HS256 signature against this service's secret and the expiry.
            claims = Jwts.parserBuilder().setSigningKey(signingKey).build().parseClaimsJws(token).getBody();
        } catch (RuntimeException e) {
            return "Invalid token";
        }
        if (claims.getExpiration() == null) {
            return "Token has no expiry";
        }
        if (!apiKey.equals(claims.get("apikey"))) {
            return "Invalid apikey";
        }
        Object permissions = claims.get("permissions");
        if (!(permissions instanceof Collection) || !((Collection<?>) permissions).contains("allow_join")) {
            return "Permission allow_join is required";
        }
        return null;
    }

    static String queryParameter(URI uri, String name) {
        String query = uri.getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static Map<String, Object> error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", status);
        body.put("error", message);
        return body;
    }

    private void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = json.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** The start command: runs the service with the settings file's values until stopped. */
    public static void main(String[] args) throws Exception {
        MeetingServer meetingServer = startDefault();
        System.out.println("meeting service on https://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + meetingServer.port);
        Runtime.getRuntime().addShutdownHook(new Thread(meetingServer::stop));
        Thread.currentThread().join();
    }
}
