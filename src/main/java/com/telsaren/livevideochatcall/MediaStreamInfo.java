/*
 * Wraps either a local mediasoup producer or a remote consumer into one record of stream id,
 * stream type and media track. Both constructors read a JSON string and switch the type to a share
 * variant when its "share" flag is true. JSON errors are logged rather than thrown.
 */
package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

public final class MediaStreamInfo {
    public Consumer consumer;
    public final String streamId;
    public String streamType;
    public final MediaStreamTrack track;

    public MediaStreamInfo(Producer producer) {
        boolean z = false;
        try {
            String str = (String) producer.OooO0o.getValue();
            // The literal text "null" parses as an empty object, giving share = false; a parse
            // error also leaves it false, so the type comes from OooO0Oo.
            z = (str.equals("null") ? new JSONObject() : new JSONObject(str)).optBoolean("share", false);
        } catch (JSONException e) {
            Logger2.log("Error in Stream() :: producer \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }
        this.streamId = producer.OooOO0();
        this.streamType = !z ? (String) producer.OooO0Oo.getValue() : "share";
        this.track = producer.OooO0O0;
    }

    public MediaStreamInfo(Consumer consumer) {
        kotlin.Lazy lazyValue = consumer.OooO0Oo;
        try {
            JSONObject jSONObject = new JSONObject((String) consumer.OooO0o0.getValue());
            // A shared video track becomes "share" and shared audio becomes "shareAudio". A shared
            // track of any other kind, or a parse error, leaves streamType null.
            if (jSONObject.has("share") && jSONObject.getBoolean("share")) {
                if (((MediaStreamTrack) lazyValue.getValue()).OooO0Oo().equals("video")) {
                    this.streamType = "share";
                }
                if (((MediaStreamTrack) lazyValue.getValue()).OooO0Oo().equals("audio")) {
                    this.streamType = "shareAudio";
                }
            } else {
                this.streamType = (String) consumer.OooO0OO.getValue();
            }
        } catch (JSONException e) {
            Logger2.log("Error in Stream() :: consumer \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }
        this.streamId = consumer.OooOO0o();
        this.track = (MediaStreamTrack) lazyValue.getValue();
        // consumer is set only here; instances built from a producer keep it null.
        this.consumer = consumer;
    }
}
