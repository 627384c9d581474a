/*
 * When the callback runs, fills the given JSON object with four entries. The transport's OooO0o0()
 * value goes in under transportId, the kind goes in as given, and rtpParameters and appData go in
 * as parsed JSON rather than as text.
 */
package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.Transport;

import org.json.JSONObject;

public final class TransportInfoSerializer implements JsonCallback {

    public final Transport transport;
    public final String kind;
    public final String rtpParameters;
    public final String appData;

    public TransportInfoSerializer(
            Transport transport,
            String kind,
            String rtpParameters,
            String appData) {
        this.transport = transport;
        this.kind = kind;
        this.rtpParameters = rtpParameters;
        this.appData = appData;
    }

    @Override
    public final void onResult(JSONObject obj) {
        JsonUtils.put(obj, "transportId", transport.OooO0o0());
        JsonUtils.put(obj, "kind", kind);
        JsonUtils.put(obj, "rtpParameters", JsonUtils.parseJson(rtpParameters));
        JsonUtils.put(obj, "appData", JsonUtils.parseJson(appData));
    }
}
