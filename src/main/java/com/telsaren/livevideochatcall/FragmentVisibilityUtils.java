/*
 * Static helpers that share no state: fragment view visibility changes keyed by a state code,
 * small string and collection builders, protobuf size sums, scaling of unit codes to bytes,
 * reading from a parcel, and logging wrappers. Among these methods only getViewState calls another
 * one, visibilityToState.
 */
package com.telsaren.livevideochatcall;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdo;
import com.google.android.gms.internal.ads.zzgww;
import com.google.android.gms.internal.play_billing.zzgr;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public abstract class FragmentVisibilityUtils {
    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Acts on the code returned by EventLogger.decrementChecked(i): 0 detaches the view from its
     * parent, 1 shows it, 2 sets GONE, 3 sets INVISIBLE, and any other value leaves the view
     * untouched.
     */
    public static final void setViewVisibility(int i, View view) {
        int state = EventLogger.decrementChecked(i);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Objects.toString(view);
                        }
                        view.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                } else if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.GONE);
                return;
            } else if (Log.isLoggable("FragmentManager", 2)) {
                Objects.toString(view);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            // A view with no parent is skipped, so detaching an already detached view does nothing
            // instead of throwing a NullPointerException.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                if (Log.isLoggable("FragmentManager", 2)) {
                    view.toString();
                    viewGroup.toString();
                }
                viewGroup.removeView(view);
            }
        }
    }

    /**
     * Maps View visibility constants to state codes: VISIBLE (0) gives 2, GONE (8) gives 3 and
     * INVISIBLE (4) gives 4; any other int throws IllegalArgumentException.
     */
    public static int visibilityToState(int i) {
        if (i == 0) {
            return 2;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 8) {
            return 3;
        }
        throw new IllegalArgumentException(EventLogger.concatIntString(i, "Unknown visibility "));
    }

    public static int getViewState(View view) {
        // A view that is visible but fully transparent counts as state 4, the same code that
        // INVISIBLE gets.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }
        return visibilityToState(view.getVisibility());
    }

    public static final boolean isTransitionOp(int i) {
        return i == 3 || i == 4 || i == 6;
    }

    /**
     * Adds two further sizes to zzgww.zzD(i); the int addition wraps on overflow.
     */
    public static int computeFieldSize(int i, int i2, int i3) {
        return zzgww.zzD(i) + i2 + i3;
    }

    /**
     * Byte scale for unit codes 1 to 5: 1 gives 2^40, 2 gives 2^30, 3 gives 2^20, 4 gives 1024 and
     * 5 gives 1.
     */
    public static long unitToBytes(int i) {
        if (i == 1) {
            return 1099511627776L;
        }
        if (i == 2) {
            return 1073741824;
        }
        if (i == 3) {
            return 1048576;
        }
        if (i != 4) {
            if (i != 5) {
                // Any code outside 1 to 5 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
            }
            return 1;
        }
        return 1024;
    }

    /**
     * Adds i to the string's hash, then multiplies by i2 with int wraparound; for "ab" (hash
     * 3105), i = 1 and i2 = 31 give 3106 * 31 = 96286. A null str throws NullPointerException.
     */
    public static int hashCombine(int i, int i2, String str) {
        return ((str.hashCode() + i) * i2);
    }

    /**
     * Takes over the parcel: the binder is read first and the parcel is then recycled, so callers
     * must not use the parcel afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        IObjectWrapper instance = IObjectWrapper.Stub.asInterface(readStrongBinder);
        parcel.recycle();
        return instance;
    }

    public static String concat4(String str1, String str2, String str3, String str4) {
        return str1 + str2 + str3 + str4;
    }

    public static String concat5(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4)
                .append(str5).toString();
    }

    public static void setWindowBackgroundColor(int i, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(i));
    }

    /**
     * If str1 equals str2, the second put replaces the first and the map keeps one entry holding
     * secondValue.
     */
    public static void putTwoEntries(int firstValue, HashMap hashMap, String str1, int secondValue, String str2) {
        hashMap.put(str1, firstValue);
        hashMap.put(str2, secondValue);
    }

    /**
     * Passes str2 as the first argument to zzdo.zzf and str1 followed by the decimal i as the
     * second; for example str1 "count=" with i = 3 gives "count=3".
     */
    public static void logWithCount(int i, String str1, String str2) {
        zzdo.zzf(str2, new StringBuilder(str1).append(i).toString());
    }

    /**
     * Stores the value of currentTimeMillis() from the clock object that zzv.zzC() returns.
     */
    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzv.zzC().currentTimeMillis());
    }

    /**
     * Throws ClassCastException for any non-null argument and returns normally only for null.
     */
    public static void checkNotInstance(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Equal elements collapse, so the set grows by anywhere from zero to four entries.
     */
    public static void addAll4(HashSet set, String element1, String element2, String element3, String element4) {
        set.add(element1);
        set.add(element2);
        set.add(element3);
        set.add(element4);
    }

    public static void logConcat(String str1, String str2, String str3) {
        // String.valueOf turns a null str1 into the text "null" before it is appended to str2; a
        // null str2 throws.
        zzdo.zzf(str3, str2.concat(String.valueOf(str1)));
    }

    public static int computeSizeWithTag(int i, int i2, int i3) {
        return zzgr.zzz(i) + i2 + i3;
    }

    /**
     * Codes 1 to 5 map to fixed role names; any other code returns the four-letter string "null",
     * not a null reference.
     */
    public static String getRoleName(int i) {
        if (i == 1) {
            return "INTERNAL";
        }
        if (i == 2) {
            return "SERVER";
        }
        if (i == 3) {
            return "CLIENT";
        }
        if (i == 4) {
            return "PRODUCER";
        }
        if (i != 5) {
            return "null";
        }
        return "CONSUMER";
    }
}
