package com.telsaren.livevideochatcall;

import android.util.Base64;

import org.json.JSONArray;

/** Decodes the base64 JSON list of ICE servers of the init config; null when it is not a list. */
public final class Base64Encoder {
    public static JSONArray decode(byte[] bytes) {
        try {
            return new JSONArray(new String(Base64.decode(bytes, Base64.DEFAULT), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
