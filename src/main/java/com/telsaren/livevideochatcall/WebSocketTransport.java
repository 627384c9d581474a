/*
 * Carries protoo signaling messages over an OkHttp WebSocket and does socket work on a dedicated
 * "socket" HandlerThread. send serializes JSON and posts it to that thread, connect opens the
 * socket with the "protoo" subprotocol and hands its events to TransportSocketListener, and close
 * marks the transport closed and stops the thread. Once closed, send throws IllegalStateException
 * and close does nothing.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.HandlerThread;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public final class WebSocketTransport extends AbstractTransport {
    public final Handler handler;
    public final OkHttpClient httpClient;
    public final FeatureSet taskQueue;

    public WebSocket socket;
    public boolean closed;
    public boolean connected;
    public ProtooClient protooListener;

    public WebSocketTransport(String str) {
        super(2);
        OkHttpClient build;
        this.url = str;
        try {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new MultiTypeDispatcher(8));
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Logs each exchange at BASIC level and lets OkHttp retry on connection failure; any
            // exception while building is logged and rethrown as RuntimeException.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).retryOnConnectionFailure(true);
            build = builder.build();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Error in WebSocketTransport :: getUnsafeOkHttpClient() \n ");
            sb.append(e.getMessage());
            Logger2.log(sb.toString(), "ERROR");
            throw new RuntimeException(e);
        }
        this.httpClient = build;
        HandlerThread handlerThread = new HandlerThread("socket");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.taskQueue = new FeatureSet(7);

    }

    @Override
    public final String send(JSONObject json) {
        if (!this.closed) {
            String message = json.toString();
            DispatchRunnable dispatchRunnable = new DispatchRunnable(29, this, message);
            // Posting keeps writes on the socket thread in post order; the return value is the
            // serialized text, not a delivery result.
            this.handler.post(dispatchRunnable);
            return message;
        }
        throw new IllegalStateException("transport closed");
    }

    public final void connect() {
        // Clears any previous socket first; OkHttp opens the new one asynchronously, so this
        // method returns before the socket connects.
        this.socket = null;
        Request build = new Request.Builder().url((String) this.url).addHeader("Sec-WebSocket-Protocol", "protoo").build();
        this.httpClient.newWebSocket(build, new TransportSocketListener(this));
    }

    /** Marks the transport closed and closes the socket on its thread (DispatchRunnable kind 28). */
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.handler.post(new DispatchRunnable(28, this, new java.util.concurrent.CountDownLatch(1)));
        // quitSafely still delivers messages that are already due, so the close runnable posted
        // just above runs before the looper stops; later posts are dropped.
        this.handler.getLooper().quitSafely();
    }
}
