package com.telsaren.livevideochatcall;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class TransportKeys {

    /**
     * Five key names in a fixed order, collected with JsonReader.Options.of.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

}
