package com.telsaren.livevideochatcall;

public final class StringJoiner {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder concatToBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** The bit of a feature: 1 shifted by its ordinal. */
    public static int featureMask(int ordinal) {
        return 1 << ordinal;
    }

    /** The facing of a camera device id: "1" is the front camera, any other the back one. */
    public static String facingOf(String deviceId) {
        return "1".equals(deviceId) ? "front" : "back";
    }
}
