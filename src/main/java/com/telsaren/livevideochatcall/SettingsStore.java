/*
 * Holds a value-provider callback and an empty HashMap cache; the constructor stores only the
 * callback.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;

import java.util.HashMap;

public final class SettingsStore {

  public final ValueProvider2 callback ;

  public SettingsStore(Context context , ValueProvider2 callback){
    this.callback = callback;
  }

  public final HashMap cache = new HashMap<>();

}
