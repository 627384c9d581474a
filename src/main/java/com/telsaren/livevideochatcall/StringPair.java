/*
 * Immutable pair of two strings kept exactly as passed, nulls included.
 */
package com.telsaren.livevideochatcall;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
