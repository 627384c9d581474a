package com.telsaren.livevideochatcall;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds a synchronized map with weakly referenced keys.
 */
public abstract class WeakCacheHolder {

  /**
   * Entries drop out once their key is unreachable elsewhere; each call is synchronized on the
   * map.
   */
  public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());
}
