/*
 * Static helpers that hand their work to AppUtils2: parse, parseJson and toJsonObject are
 * interchangeable calls to AppUtils2.parseJson, and put and putInt both forward to AppUtils2.put,
 * with putInt boxing its int.
 */
package com.telsaren.livevideochatcall;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static JSONObject parse(String text) {
        return AppUtils2.parseJson(text);
    }

    public static JSONObject parseJson(String text) {
        return AppUtils2.parseJson(text);
    }

    public static JSONObject toJsonObject(String text) {
        return AppUtils2.parseJson(text);
    }

    public static void put(JSONObject json, String key, Object value) {
        AppUtils2.put(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        AppUtils2.put(json, key, value);
    }

    /** Spreads the bits of a hash code (the same mix as java.util.HashMap). */
    public static int smear(int hashCode) {
        // Example: 0x00010000 becomes 0x00010001, so a difference only in the high half also shows
        // up in the low bits.
        return hashCode ^ (hashCode >>> 16);
    }
}
