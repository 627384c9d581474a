/*
 * Stateless static helpers for string building, dialog window size and gravity, toasts, a JSON put
 * and an analytics call. The only field is the constant table 1 to 18 that copyOfSequence copies
 * from. No method depends on another, so they can be called in any order.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;


import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class EventLogger {
    /**
     * Returns the first i entries of SEQUENCE_1_TO_18, so 3 gives {1, 2, 3}; i above 18 throws
     * IndexOutOfBoundsException and a negative i throws NegativeArraySizeException.
     */
    public static int[] copyOfSequence(int i) {
        int[] iArr = new int[i];
        System.arraycopy(SEQUENCE_1_TO_18, 0, iArr, 0, i);
        return iArr;
    }

    /**
     * The builder is changed in place, so the result keeps whatever it already held: a builder
     * holding "a" with "b" and "c" gives "abc".
     */
    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendIntThenString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Only appends and returns nothing, so the caller reads the builder afterwards.
     */
    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * A zero first argument throws NullPointerException through throw null; otherwise the result
     * is plain equality.
     */
    public static boolean checkAndEquals(int i, int i2) {
        if (i == 0) {
            throw null;
        }
        return i == i2;
    }

    /**
     * Hands i and key str to JsonUtils.putInt, then returns i2 boxed whatever happened to the JSON
     * object.
     */
    public static Integer jsonIntOrDefault(int i, JSONObject jSONObject, String str, int i2) {
        JsonUtils.putInt(jSONObject, str, i);
        return i2;
    }

    /**
     * For example 5, "a" and "b" give "a5b".
     */
    public static String concatIntStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static StringBuilder buildIntStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * For example 1, 2, "x" and "y" give "x1y2".
     */
    public static String concatIntPair(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatIntString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * The source is copied first, so later changes to it do not show through the returned
     * read-only map.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void setDialogLayout(Dialog dialog, int i, int i2) {
        // Both the dialog and its window are checked before the size is set, so a dialog with no
        // window fails the check.
        NullChecks.checkNotNull(dialog);
        Window window = dialog.getWindow();
        NullChecks.checkNotNull(window);
        window.setLayout(i, i2);
    }

    public static void setDialogGravity(Dialog dialog, int i) {
        NullChecks.checkNotNull(dialog);
        Window window = dialog.getWindow();
        NullChecks.checkNotNull(window);
        window.setGravity(i);
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * Codes 1 to 9 map to names; any other value throws NullPointerException.
     */
    public static String gravityName(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }


    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static String concatCopy(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static StringBuilder buildThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static void showToast(Toast toast, int i, View view) {
        // Duration and view are set before show so the toast appears with them.
        toast.setDuration(i);
        toast.setView(view);
        toast.show();
    }

    /**
     * Zero throws NullPointerException; otherwise the value minus one, so 5 gives 4.
     */
    public static int decrementChecked(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    public static void logAnalyticsEvent(FirebaseAnalytics firebaseAnalytics, String str) {
        NullChecks.checkNotNull(firebaseAnalytics);
        // Passes a new empty Bundle together with str to OooO00o.
        firebaseAnalytics.OooO00o(new Bundle(), str);
    }

    public static final int[] SEQUENCE_1_TO_18 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
}
