package com.telsaren.livevideochatcall;

public abstract class JsonFieldNames {

  /**
   * One shared instance, built once when the class loads.
   */
  public static final KeySet OPTION_NAMES = KeySet.of("nm", "ind", "ks", "hd");
}
