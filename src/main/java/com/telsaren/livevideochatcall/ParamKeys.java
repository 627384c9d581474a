/*
 * Five JSON key names pre-encoded once for Lottie's JsonReader to match fields against.
 */
package com.telsaren.livevideochatcall;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ParamKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
