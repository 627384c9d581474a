/*
 * Lists four JSON field names as Lottie JsonReader options, matched by index.
 */
package com.telsaren.livevideochatcall;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonFieldNames {

  public static final JsonReader.Options OPTION_NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
