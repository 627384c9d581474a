/*
 * When the awaited task succeeds, stores the retention flag given at construction in the proxy
 * shared preferences.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RetentionSuccessListener implements OnSuccessListener<Void> {
  public final boolean retention;
  public final Context context;

  public RetentionSuccessListener(Context context, boolean retention) {
    this.context = context;
    this.retention = retention;
  }

  @Override
  public final void onSuccess(Void unused) {
    // apply() commits asynchronously, so the write may not yet be on disk when onSuccess returns.
    ProxyPreferences.getSharedPreferences(context)
        .edit()
        .putBoolean("proxy_retention", retention)
        .apply();
  }
}
