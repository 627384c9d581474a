/*
 * A single int, flags, acts both as the level threshold for the four log methods and as the
 * maximum frame count for filter. getInstance lazily creates one shared object with flags 3.
 * makeLogTag builds tags of at most 23 characters.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FeatureSet implements StackTraceFilter {
    /**
     * Created by getInstance with flags 3, which lets all four log methods pass their gates.
     */
    public static FeatureSet instance;
    public int flags;

    public FeatureSet(int capacity, boolean growable) {
        flags = capacity;
    }

    /**
     * Scale 7 gives flags 1; any other value gives 1024.
     */
    public FeatureSet(int scale) {
        switch (scale) {
            case 7:
                this.flags = 1;
                break;
            default:
                this.flags = 1024;
                break;
        }
    }


    public static synchronized FeatureSet getInstance() {
        if (instance == null) {
            instance = new FeatureSet(3,false);
        }
        return instance;
    }

    /**
     * A 26-character key keeps only its first 20 characters, so the result is "WM-" plus 20
     * characters, which is 23. Shorter keys are kept whole. A null key throws.
     */
    public static String makeLogTag(String supplied_key) {
        int length = supplied_key.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(supplied_key.substring(0, 20));
        } else {
            sb.append(supplied_key);
        }
        return sb.toString();
    }
    public void logDebug(Throwable... property) {
        // The gates are debug 3, info 4, warn 5 and error 6; each method also needs at least one
        // throwable.
        if (flags <= 3 && property.length >= 1) {
            Throwable throwable = property[0];
        }
    }

    public void logWarn(Throwable... property) {
        if (flags <= 5 && property.length >= 1) {
            Throwable throwable = property[0];
        }
    }

    public void logError(Throwable... property) {
        if (flags <= 6 && property.length >= 1) {
            Throwable throwable = property[0];
        }
    }

    public void logInfo(Throwable... property) {
        if (flags <= 4 && property.length >= 1) {
            Throwable throwable = property[0];
        }
    }


    @Override
    public StackTraceElement[] filter(final StackTraceElement[] stackTrace) {
        // With flags 5 and 8 frames, the result keeps frames 0, 1, 2 and 6, 7. Flags 0 turns any
        // non-empty trace into an empty array.
        int maxLines = flags;
        if (stackTrace.length <= maxLines) {
            return stackTrace;
        }
        // divide line count; the head part gets the extra line when odd
        int tailLines = maxLines / 2;
        int headLines = maxLines - tailLines;
        StackTraceElement[] filtered = new StackTraceElement[maxLines];
        System.arraycopy(stackTrace, 0, filtered, 0, headLines);
        System.arraycopy(stackTrace, stackTrace.length - tailLines,
                filtered, headLines, tailLines);
        return filtered;
    }

    /**
     * Leaves flags at 0.
     */
    public FeatureSet() {}

}
