package com.telsaren.livevideochatcall;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

import meetingservice.MeetingServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The other side of a call in the engine tests: a second peer speaking protoo to the meeting-service
 * stand-in (one process holds one app meeting, ListenerRegistry.callSession). It answers the room's
 * requests and keeps every message it gets.
 */
final class RemotePeer extends WebSocketListener {
    final String id;
    final String name;
    final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    private final Map<Long, BlockingQueue<JSONObject>> answers = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong();
    private final WebSocket socket;
    volatile boolean closed;
    String sendTransport;

    /** A token for the stand-in's key pair, as the app makes them (HS256, apikey, allow_join). */
    static String token(MeetingServer server) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("apikey", server.apiKey);
        claims.put("permissions", new String[]{"allow_join"});
        return Jwts.builder().setClaims(claims).setExpiration(new Date(System.currentTimeMillis() + 600000))
                .signWith(SignatureAlgorithm.HS256, server.secret.getBytes(StandardCharsets.UTF_8)).compact();
    }

    /**
     * Lets the app's REST calls still in flight (the call screens ask for the sessions when joined)
     * finish and runs their answers, so none lands in the next test (call it once the server stopped).
     */
    static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = HttpRequestExecutor.httpClient == null ? null : HttpRequestExecutor.httpClient.dispatcher();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (calls != null && calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Polls value until it is neither null nor false (20 s at most), letting the app's main looper run stepMillis ahead each time. */
    static <T> T until(Supplier<T> value, long stepMillis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        T result = value.get();
        while ((result == null || Boolean.FALSE.equals(result)) && System.nanoTime() < end) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
            result = value.get();
        }
        return result;
    }

    RemotePeer(MeetingServer server, String roomId, String id, String name, String token) {
        this.id = id;
        this.name = name;
        String url = "wss://" + server.signalBaseUrl + "/?roomId=" + roomId + "&peerId=" + id + "&secret=" + token + "&mode=CONFERENCE";
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).header("Sec-WebSocket-Protocol", "protoo").build(), this);
    }

    /** Enters and joins with send and receive transports; returns the join answer. */
    JSONObject join() throws Exception {
        request("requestEntry", new JSONObject().put("name", name));
        await("entryResponded");
        request("getRouterRtpCapabilities", new JSONObject());
        sendTransport = request("createWebRtcTransport", new JSONObject().put("producing", true).put("consuming", false)).getString("id");
        request("createWebRtcTransport", new JSONObject().put("producing", false).put("consuming", true));
        return request("join", new JSONObject().put("displayName", name));
    }

    String produce(String kind) throws Exception {
        return request("produce", new JSONObject().put("transportId", sendTransport).put("kind", kind)
                .put("rtpParameters", new JSONObject()).put("appData", new JSONObject())).getString("id");
    }

    JSONObject request(String method, JSONObject data) throws Exception {
        long id = nextId.incrementAndGet();
        BlockingQueue<JSONObject> answer = new LinkedBlockingQueue<>();
        answers.put(id, answer);
        socket.send(new JSONObject().put("request", true).put("id", id).put("method", method).put("data", data).toString());
        JSONObject response = answer.poll(15, TimeUnit.SECONDS);
        if (response == null || !response.optBoolean("ok")) {
            throw new IllegalStateException(method + ": " + response);
        }
        return response.optJSONObject("data");
    }

    /** The next notification or request of the room with this method (others are kept). */
    JSONObject await(String method) throws InterruptedException {
        return await(method, 15000);
    }

    JSONObject await(String method, long millis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        List<JSONObject> skipped = new ArrayList<>();
        try {
            while (System.nanoTime() < end) {
                JSONObject message = received.poll(Math.min(100, millis), TimeUnit.MILLISECONDS);
                if (message != null && method.equals(message.optString("method"))) {
                    return message.optJSONObject("data");
                } else if (message != null) {
                    skipped.add(message);
                }
            }
            return null;
        } finally {
            received.addAll(skipped);
        }
    }

    void close() {
        socket.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            JSONObject message = new JSONObject(text);
            if (message.optBoolean("response")) {
                BlockingQueue<JSONObject> answer = answers.remove(message.optLong("id"));
                if (answer != null) {
                    answer.add(message);
                }
                return;
            }
            if (message.optBoolean("request")) {
                webSocket.send(new JSONObject().put("response", true).put("id", message.optLong("id")).put("ok", true)
                        .put("data", new JSONObject()).toString());
            }
            received.add(message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        closed = true;
        webSocket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        closed = true;
    }
}
