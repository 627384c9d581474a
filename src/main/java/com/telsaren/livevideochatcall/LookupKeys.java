package com.telsaren.livevideochatcall;

public abstract class LookupKeys {

  /**
   * One shared set of three short keys, built once when the class loads.
   */
  public static final FeatureSet2 KEYS = FeatureSet2.of("nm", "hd", "it");
}
