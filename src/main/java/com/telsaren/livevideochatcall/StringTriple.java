/*
 * Immutable holder for three strings, kept in the order given; nulls are accepted.
 */
package com.telsaren.livevideochatcall;

public final class StringTriple {

    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
