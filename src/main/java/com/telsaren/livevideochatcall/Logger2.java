/*
 * Sends the engine's log messages to logcat under the VideoSDK tag, with the level chosen from a
 * level string. The four named variants and the two-argument log all go through the four-argument
 * log. The static fields hold observability values, and no method here reads them.
 */
package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The meeting engine's log: messages go to logcat with their level. The observability values
 * (room, peer, session, jwt, logs config) are set when the entry is answered.
 */
public final class Logger2 {
    public static String roomId;
    public static String peerId;
    public static String sessionId;
    public static String meetingId;
    public static String observabilityJwt;
    public static JSONObject logs;

    public static void log(String message, String level) {
        log(message, level, null, false);
    }

    public static void log(String message, String level, HashMap attributes, boolean upload) {
        // A null or empty attribute map adds nothing, and a null message prints as "null";
        // otherwise the map's toString follows a space, e.g. "joined {room=a}".
        String text = attributes == null || attributes.isEmpty() ? String.valueOf(message) : message + " " + attributes;
        // Level matching is exact and case-sensitive, so "error", "warn" or a null level falls
        // through to Log.i.
        if ("ERROR".equals(level)) {
            Log.e("VideoSDK", text);
        } else if ("WARN".equals(level)) {
            Log.w("VideoSDK", text);
        } else {
            Log.i("VideoSDK", text);
        }
    }

    public static void logMessage(String message, String level) {
        log(message, level, null, false);
    }

    public static void logWithAttributes(String message, String level, HashMap attributes, boolean upload) {
        log(message, level, attributes, upload);
    }

    public static void logWithData(String message, String level, HashMap attributes, boolean upload) {
        log(message, level, attributes, upload);
    }

    public static void logWithDetails(String message, String level, HashMap attributes, boolean upload) {
        log(message, level, attributes, upload);
    }
}
