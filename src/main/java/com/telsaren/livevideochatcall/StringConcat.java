/*
 * Joins two, three or four strings with +, so a null argument appears as the text "null".
 */
package com.telsaren.livevideochatcall;

public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
