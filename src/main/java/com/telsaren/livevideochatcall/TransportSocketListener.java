/*
 * Bridges OkHttp WebSocket events to a WebSocketTransport's state and its optional protoo
 * listener. It stores the socket and sets the connected flag on open, clears both on close or
 * failure, and forwards each event to the listener only when one is set.
 */
package com.telsaren.livevideochatcall;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The OkHttp WebSocket listener of a WebSocketTransport: hands open, messages, failure and close on to the protoo client. */
public final class TransportSocketListener extends WebSocketListener {
    public final WebSocketTransport transport;

    public TransportSocketListener(WebSocketTransport transport) {
        this.transport = transport;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // The socket is stored before connected is set and before the listener hears onOpen, so
        // the listener can send at once.
        transport.socket = webSocket;
        transport.connected = true;
        // The listener is optional; with none set, the state is still updated.
        if (transport.protooListener != null) {
            transport.protooListener.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (transport.protooListener != null) {
            transport.protooListener.onMessage(text);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the peer's close with a normal closure (1000), which completes the handshake;
        // onClosed then clears the state.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // State is cleared before the listener is told, so a listener that checks the transport
        // sees it disconnected.
        transport.connected = false;
        transport.socket = null;
        if (transport.protooListener != null) {
            transport.protooListener.onClosed();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Logger2.log("WebSocket failure: " + t.getMessage(), "ERROR");
        // A failure clears the same state as a close, and the listener is told through onFailure
        // instead of onClosed.
        transport.connected = false;
        transport.socket = null;
        if (transport.protooListener != null) {
            transport.protooListener.onFailure();
        }
    }
}
