/*
 * Adapts a Play services task to RemoteConfigManager: success casts the result to Boolean and
 * failure passes the exception, each forwarded to a static RemoteConfigManager method with the
 * held manager.
 */
package com.telsaren.livevideochatcall;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener,
                                                          OnFailureListener {
  public final RemoteConfigManager manager;

  public RemoteConfigListener(RemoteConfigManager manager) {
    this.manager = manager;
  }

  @Override
  public void onFailure(Exception exception) {
    RemoteConfigManager.OooO00o(manager, exception);
  }

  @Override
  public void onSuccess(Object o) {
    RemoteConfigManager.OooO0O0(manager, (Boolean) o);
  }
}
