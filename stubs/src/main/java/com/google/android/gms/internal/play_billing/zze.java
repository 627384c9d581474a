// Stand-in for Play Billing's internal logging/result helper (com.google.android.gms.internal.play_billing.zze, not
// served here): only the members this app's code calls.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telsaren.livevideochatcall.BillingResultInfo;

public final class zze {
    private zze() {
    }

    /** The name of a billing response code. */
    public static String zzi(int responseCode) {
        switch (responseCode) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "RESULT_CODE_UNKNOWN";
        }
    }

    /** The billing result an intent from the billing screen carries (RESPONSE_CODE, DEBUG_MESSAGE extras). */
    public static BillingResultInfo zzf(Intent intent, String tag) {
        BillingResultInfo result = new BillingResultInfo();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            zzl(tag, "Got null intent!");
            result.responseCode = 6;
            result.debugMessage = "An internal error occurred.";
            return result;
        }
        result.responseCode = extras.getInt("RESPONSE_CODE", 6);
        result.debugMessage = extras.getString("DEBUG_MESSAGE", "");
        return result;
    }

    /** Verbose log. */
    public static void zzk(String tag, String message) {
        Log.v(tag, message);
    }

    /** Warning log. */
    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
