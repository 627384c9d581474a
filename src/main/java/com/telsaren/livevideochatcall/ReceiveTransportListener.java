/*
 * Answers the mediasoup receive transport's connect callback by sending a connectWebRtcTransport
 * request over the room's protoo client, carrying the transport id and its DTLS parameters;
 * connection state changes are only logged.
 */
package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.RecvTransport;
import io.github.crow_misia.mediasoup.Transport;

import org.json.JSONObject;

/** The receive transport's connect: its DTLS parameters go to the room. */
public final class ReceiveTransportListener implements RecvTransport.Listener {
    public final CallSession2 room;

    public ReceiveTransportListener(CallSession2 room) {
        this.room = room;
    }

    @Override
    public void onConnect(Transport transport, String dtlsParameters) {
        // If the room is closed or has no signaling client, the callback returns without sending
        // anything.
        if (room.closed || room.protooClient == null) {
            return;
        }
        JSONObject request = new JSONObject();
        AppUtils2.putJson(request, "transportId", transport.getId());
        AppUtils2.putJson(request, "dtlsParameters", AppUtils2.parseJson(dtlsParameters));
        // Sent with requestAsync; this method does not wait for the answer.
        room.protooClient.requestAsync("connectWebRtcTransport", request);
    }

    @Override
    public void onConnectionStateChange(Transport transport, String newState) {
        Logger2.log("recvTransport connectionStateChange " + newState, "INFO");
    }
}
