/*
 * Runs protoo JSON messaging over a WebSocketTransport: the constructor registers itself as the
 * transport's listener and connects, and the transport then calls onOpen, onMessage, onFailure and
 * onClosed. Each outgoing request gets an id from nextId and waits in pending until onMessage sees
 * a response with that id. request blocks on that response, while requestAsync hands it back at
 * once. Incoming requests are posted to the session handler with a FeatureSet2 carrying this
 * client and the request, and notifications go to the main looper. A failure, a close or close()
 * fails every waiting response.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * The protoo peer of the room over the WebSocketTransport: requests carry an id and wait for the
 * response with that id; requests from the room go to TaskRunnable2 (kind 8) with a FeatureSet2
 * responder; notifications go to DispatchRunnable kind 25. The peer listener (CallableAdapter of the room client)
 * hears open, failure, disconnection and close.
 */
public final class ProtooClient {
    /**
     * Upper bound for the blocking wait in request, in milliseconds.
     */
    public static final long REQUEST_TIMEOUT_MS = 15000;
    public final WebSocketTransport transport;
    public final CallableAdapter listener;
    public final ConcurrentHashMap<Long, PendingResponse> pending = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, String[]> results = new ConcurrentHashMap<>();
    /**
     * Ids are seeded from the clock, and incrementAndGet runs before use, so a clock ending in
     * 1234567 gives a first id of 1234568.
     */
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() % 10000000L);
    /**
     * Volatile so that a flag set by a transport callback on one thread is seen by request callers
     * on others.
     */
    public volatile boolean connected;
    public volatile boolean closed;

    public ProtooClient(WebSocketTransport transport, CallableAdapter listener) {
        this.transport = transport;
        this.listener = listener;
        // Set before connect so that callbacks fired by the connection already reach this client.
        transport.protooListener = this;
        transport.connect();
    }

    public static void onError(Throwable error) {
        Logger2.log("protoo request failed: " + error, "ERROR");
    }

    /** Sends a request and returns its answer's data (JSON text); throws on an error answer or timeout. */
    public String request(String method, JSONObject data) throws CodecException {
        final CountDownLatch latch = new CountDownLatch(1);
        // Slot 0 holds the answer's data and slot 1 the error text; whichever callback fires
        // releases the latch.
        final String[] outcome = new String[2];
        PendingResponse response = send(method, data);
        response.subscribe(new ResponseObserver(result -> {
            outcome[0] = String.valueOf(result);
            latch.countDown();
        }, error -> {
            // String.valueOf turns a null message into the text "null", so any error leaves slot 1
            // non-null.
            outcome[1] = String.valueOf(((Throwable) error).getMessage());
            latch.countDown();
        }));
        try {
            if (!latch.await(REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                Logger2.log("protoo request timeout: " + method, "ERROR");
                throw new CodecException();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
            throw new CodecException();
        }
        if (outcome[1] != null) {
            Logger2.log("protoo request " + method + " failed: " + outcome[1], "ERROR");
            throw new CodecException();
        }
        return outcome[0];
    }

    public PendingResponse requestAsync(String method, JSONObject data) {
        return send(method, data);
    }

    private PendingResponse send(String method, JSONObject data) {
        // An id is used up even when the peer is already closed.
        long id = nextId.incrementAndGet();
        PendingResponse response = new PendingResponse();
        if (closed) {
            response.complete(null, new IllegalStateException("peer closed"));
            return response;
        }
        // Registered before sending so that a fast response finds its entry.
        pending.put(id, response);
        JSONObject message = new JSONObject();
        AppUtils2.put(message, "request", true);
        AppUtils2.put(message, "id", id);
        AppUtils2.put(message, "method", method);
        AppUtils2.put(message, "data", data != null ? data : new JSONObject());
        try {
            transport.send(message);
        } catch (IllegalStateException e) {
            // A send that throws IllegalStateException removes the entry and fails the response,
            // so nothing stays pending.
            pending.remove(id);
            response.complete(null, e);
        }
        return response;
    }

    /** The answer to a request of the room. */
    public void respond(ProtooNotification request, boolean ok, Object data, String reason) {
        JSONObject message = new JSONObject();
        AppUtils2.put(message, "response", true);
        AppUtils2.put(message, "id", request.id);
        AppUtils2.put(message, "ok", ok);
        if (ok) {
            // String data is parsed as JSON, and null becomes an empty object.
            AppUtils2.put(message, "data", data instanceof String ? AppUtils2.parseJson((String) data) : (data != null ? data : new JSONObject()));
        } else {
            // Every refusal carries error code 500.
            AppUtils2.put(message, "errorCode", 500);
            AppUtils2.put(message, "errorReason", reason);
        }
        // Once closed, answers are dropped without error.
        if (!closed) {
            transport.send(message);
        }
    }

    public void onOpen() {
        connected = true;
        listener.onOpen();
    }

    public void onMessage(String text) {
        JSONObject message = AppUtils2.parseJson(text);
        if (message.optBoolean("response")) {
            // Removing the entry completes each id at most once, so an unknown or repeated
            // response is ignored.
            PendingResponse response = pending.remove(message.optLong("id"));
            if (response == null) {
                return;
            }
            if (message.optBoolean("ok")) {
                JSONObject data = message.optJSONObject("data");
                // An ok answer without data yields "{}".
                response.complete(data != null ? data.toString() : "{}", null);
            } else {
                response.complete(null, new IllegalStateException(message.optString("errorReason")));
            }
        } else if (message.optBoolean("request")) {
            ProtooNotification request = new ProtooNotification(message.optLong("id"), message.optString("method"),
                    message.optJSONObject("data") != null ? message.optJSONObject("data") : new JSONObject(), true);
            CallSession2 session = (CallSession2) listener.target;
            // Room requests run on the session's handler.
            session.handler.post(new TaskRunnable2(listener, request, new FeatureSet2(25, this, request), 8));
        } else if (message.optBoolean("notification")) {
            ProtooNotification notification = new ProtooNotification(0, message.optString("method"),
                    message.optJSONObject("data") != null ? message.optJSONObject("data") : new JSONObject(), false);
            // Notifications are dispatched on the main thread.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(25, listener, notification));
        }
    }

    public void onFailure() {
        failPending();
        // A failure before onOpen reports onFail, and a failure after it reports onDisconnected.
        // Resetting connected means a later failure reports onFail.
        if (!connected) {
            listener.onFail();
        } else {
            connected = false;
            listener.onDisconnected();
        }
    }

    public void onClosed() {
        failPending();
        // onClose is reported only once. If close() already set closed, the listener is not told.
        if (!closed) {
            closed = true;
            listener.onClose();
        }
    }

    private void failPending() {
        for (Long id : pending.keySet()) {
            // Each entry is failed only if remove still finds it, so a response racing in through
            // onMessage is completed only once.
            PendingResponse response = pending.remove(id);
            if (response != null) {
                response.complete(null, new IllegalStateException("connection lost"));
            }
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        // Set before failPending so that any send made from a failed response's callback fails at
        // once.
        closed = true;
        failPending();
        transport.close();
    }
}
