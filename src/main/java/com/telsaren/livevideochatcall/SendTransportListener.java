/*
 * Handles mediasoup send-transport callbacks for one CallSession2, held as room. When the
 * transport needs to connect, the listener sends a connectWebRtcTransport request with the
 * transport id and DTLS parameters over the session's protoo client. When a track is produced, it
 * passes the transport, kind and parameters to room.produce and returns the id that call yields;
 * for audio it first applies the mic track's packet time. Each callback reports progress to the
 * session's optional eventReporter and logs reporting failures instead of propagating them.
 * Connect and produce do nothing once room.closed is set.
 */
package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.SendTransport;
import io.github.crow_misia.mediasoup.Transport;

import java.util.Map;

import org.json.JSONObject;

public final class SendTransportListener implements SendTransport.Listener {
    /**
     * Session that these callbacks read state from and act on; it is fixed at construction.
     */
    public final CallSession2 room;

    public SendTransportListener(CallSession2 callSession) {
        this.room = callSession;
    }

    @Override // io.github.crow_misia.mediasoup.SendTransport.Listener
    public void onConnect(Transport transport, String str) {
        // A closed session sends no connect request.
        if (this.room.closed) {
            return;
        }
        ErrorReporter.debug();
        // Reporting failures are only logged to the VideoSDK logger and never stop the connect
        // request below.
        try {
            EventReporter eventReporter = this.room.eventReporter;
            if (eventReporter != null) {
                eventReporter.log("this._sendTransport `connect` Event : Transport is about to establish the ICE+DTLS connection", null, null, 2, "SUCCESS");
            }
        } catch (Exception e) {
            LogSink logger = ErrorReporter.getLogger("VideoSDK");
            LogSink.error(e.getMessage());
        }
        CallSession2 callSession = this.room;
        DisposableGroup closeGroup = callSession.closeGroup;
        ProtooClient protooClient = callSession.protooClient;
        // The request body carries the transport id and the DTLS parameters string parsed into
        // JSON.
        JSONObject request = new JSONObject();
        AppUtils2.putJson(request, "transportId", transport.getId());
        AppUtils2.putJson(request, "dtlsParameters", AppUtils2.parseJson(str));
        PendingResponse response = protooClient.requestAsync("connectWebRtcTransport", request);
        // The response goes to two handlers built on this listener that differ only in their int
        // argument, and the observer is added to the session's closeGroup.
        ConnectWebRtcTransportConsumer resultHandler = new ConnectWebRtcTransportConsumer(this, 0);
        ConnectWebRtcTransportConsumer errorHandler = new ConnectWebRtcTransportConsumer(this, 1);
        ResponseObserver observer = new ResponseObserver(resultHandler, errorHandler);
        response.subscribe(observer);
        closeGroup.add(observer);
    }

    @Override // io.github.crow_misia.mediasoup.SendTransport.Listener
    public void onConnectionStateChange(Transport transport, String str) {
        // Only logs the new state; unlike connect and produce, it runs even after the session is
        // closed.
        ErrorReporter.debug(EventLogger.concatStrings("onConnectionStateChange: ", str));
        try {
            EventReporter eventReporter = this.room.eventReporter;
            if (eventReporter != null) {
                eventReporter.log("_sendTransport Event connectionStateChange " + str, null, null, 2, "SUCCESS");
            }
        } catch (Exception e) {
            LogSink logger = ErrorReporter.getLogger("VideoSDK");
            LogSink.error(e.getMessage());
        }
    }

    @Override // io.github.crow_misia.mediasoup.SendTransport.Listener
    public String onProduce(Transport transport, String str, String str2, String str3) {
        // Returning an empty string skips production when the session is closed.
        if (this.room.closed) {
            return "";
        }
        ErrorReporter.debug("onProduce() ");
        try {
            EventReporter eventReporter = this.room.eventReporter;
            if (eventReporter != null) {
                eventReporter.log("this._sendTransport `produce` Event : Transmit information about a new producer", null, null, 2, "SUCCESS");
            }
        } catch (Exception e) {
            LogSink logger = ErrorReporter.getLogger("VideoSDK");
            LogSink.error(e.getMessage());
        }
        // For audio, the first codec's parameters get a ptime equal to the packetTime of the
        // custom mic track's audio profile, and str2 is re-serialized. With no custom mic track,
        // or any failure such as an unknown profile, str2 keeps its original parameters.
        if (str.equals("audio")) {
            try {
                JSONObject rtpParameters = AppUtils2.parseJson(str2);
                JSONObject jSONObject = rtpParameters.getJSONArray("codecs").getJSONObject(0).getJSONObject("parameters");
                Map map2 = this.room.customTracks;
                if (map2 != null && map2.get("mic") != null) {
                    String str4 = ((CustomMediaTrack) this.room.customTracks.get("mic")).profile;
                    jSONObject.put("ptime", AppUtils2.getAudioProfiles().getJSONObject(str4).get("packetTime"));
                    str2 = rtpParameters.toString();
                }
            } catch (Exception unused) {
            }
        }
        // room.produce receives the transport with the kind, the possibly rewritten RTP parameters
        // and str3, and the id it returns becomes this callback's result for mediasoup.
        String producerId = this.room.produce(new TransportInfoSerializer(transport, str, str2, str3));
        ErrorReporter.debug(EventLogger.concatStrings("producerId: ", producerId));
        return producerId;
    }

    @Override // io.github.crow_misia.mediasoup.SendTransport.Listener
    public String onProduceData(Transport transport, String str, String str2, String str3, String str4) {
        return null;
    }
}
