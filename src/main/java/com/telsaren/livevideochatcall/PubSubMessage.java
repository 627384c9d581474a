/*
 * Plain holder for a pub/sub message, filled by fromJson from a JSON object: the timestamp becomes
 * UTC epoch milliseconds and the text fields are copied as strings.
 */
package com.telsaren.livevideochatcall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public final class PubSubMessage {

    public String message;
    public String senderId;
    public String senderName;
    public String topic;
    public long timestamp;

    public static PubSubMessage fromJson(JSONObject json) {
        PubSubMessage result = new PubSubMessage();

        // Parse the timestamp as UTC date
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The trailing 'Z' is matched as a literal, so setting UTC here is what makes the parsed
        // time correct.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // A missing timestamp is read as an empty string and fails to parse. On any parse failure
        // timestamp stays 0, the error is logged, and the remaining fields are still filled.
        try {
            Date date = dateFormat.parse(json.optString("timestamp"));
            result.timestamp = date.getTime();
        } catch (ParseException e) {
            Logger2.log("Error in PubSubMessage() \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }

        // optString gives an empty string, not null, for a missing key.
        result.message = json.optString("message");
        result.senderId = json.optString("senderId");
        result.topic = json.optString("topic");
        result.senderName = json.optString("senderName");

        String id = json.optString("id");
        JSONObject payload = json.optJSONObject("payload");

        return result;
    }
}
