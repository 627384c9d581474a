/*
 * Prepared Lottie JsonReader key set of nm, hd and it, whose selectName matches return indexes 0
 * to 2.
 */
package com.telsaren.livevideochatcall;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class LookupKeys {

  public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "hd", "it");
}
