package com.telsaren.livevideochatcall;

/** The StringBuilder tail that toString methods (LogLimits) share. */
public final class TextUtil {
    public static String appendAndBuild(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
