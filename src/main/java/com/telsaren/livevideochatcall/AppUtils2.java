/*
 * Helpers around org.json and resources. Each put variant goes through one put that logs and
 * swallows JSONException. parseJson turns text that fails to parse into an empty object.
 * queryFontProvider builds an emoji font request from a system content provider that answers the
 * font-loading intent.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the engine: puts that swallow JSONException, parsing that yields {} on bad text. */
public final class AppUtils2 {

    /**
     * EmojiCompat's default font provider: the system app that answers
     * "androidx.content.action.LOAD_EMOJI_FONT"; null when there is none.
     */
    public static FontRequestResult queryFontProvider(Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        java.util.List<android.content.pm.ResolveInfo> providers = pm.queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (android.content.pm.ResolveInfo info : providers) {
            android.content.pm.ProviderInfo provider = info.providerInfo;
            // Only providers belonging to system apps are accepted; any other provider is skipped
            // and the next candidate is tried.
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            // If the package of an accepted system provider cannot be looked up, the search ends
            // with null instead of trying the next provider.
            try {
                android.content.pm.Signature[] signatures = pm.getPackageInfo(provider.packageName,
                        android.content.pm.PackageManager.GET_SIGNATURES).signatures;
                java.util.List<byte[]> certs = new java.util.ArrayList<>();
                for (android.content.pm.Signature signature : signatures) {
                    certs.add(signature.toByteArray());
                }
                // The request carries all signing certificates of the provider package as a single
                // certificate set.
                androidx.core.provider.FontRequest request = new androidx.core.provider.FontRequest(
                        provider.authority, provider.packageName, "emojicompat-emoji-font",
                        java.util.Collections.singletonList(certs));
                return new FontRequestResult(new EmojiFontRequestWorker(context, request));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    public static JSONObject parseJson(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // The failure is only logged with the key, and the caller is not told.
            Logger2.log("JSON put failed: " + key, "ERROR");
        }
    }

    public static void put(JSONObject json, String key, boolean value) {
        // The cast selects the Object overload. Without it, the call would resolve to this same
        // method and recurse.
        put(json, key, (Object) value);
    }

    public static void put(JSONObject json, String key, int value) {
        put(json, key, (Object) value);
    }

    public static void putField(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void putJson(JSONObject json, String key, Object value) {
        // A Date is stored as its epoch milliseconds in string form, so a Date at 1000 ms becomes
        // "1000". Other values pass through unchanged.
        put(json, key, value instanceof Date ? String.valueOf(((Date) value).getTime()) : value);
    }

    public static void putSafe(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    /** Opus packet times per mic profile. */
    public static JSONObject getAudioProfiles() {
        // The constant is parsed again on each call, so every caller gets its own object.
        // high_quality uses a 10 ms packet time and the other profiles use 20 ms.
        return parseJson("{\"speech_low_quality\":{\"packetTime\":20},\"speech_standard\":{\"packetTime\":20},"
                + "\"music_standard\":{\"packetTime\":20},\"high_quality\":{\"packetTime\":10}}");
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
