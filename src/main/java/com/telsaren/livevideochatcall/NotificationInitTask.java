package com.telsaren.livevideochatcall;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * {@link Runnable} that marks proxy notifications as initialized and sets or clears the GMS
 * notification delegate. The task is always completed with a null result.
 */
public final class NotificationInitTask implements Runnable {
  public final Context context;
  public final TaskCompletionSource<?> completionSource;
  public final boolean notificationsEnabled;

  public NotificationInitTask(
      Context context, boolean notificationsEnabled, TaskCompletionSource<?> completionSource) {
    this.context = context;
    this.notificationsEnabled = notificationsEnabled;
    this.completionSource = completionSource;
  }

  @Override
  public final void run() {
    Context contextLocal = context;
    TaskCompletionSource<?> completionSummary = completionSource;
    boolean notificationsEnabledLocal = notificationsEnabled;
    // The finally block completes the task even when the uid check returns early or a later step
    // throws. Because it uses trySetResult, completing an already completed task does not fail.
    try {
      // Only the app's own process may run the initialization.
      if (Binder.getCallingUid() != contextLocal.getApplicationInfo().uid) {
        contextLocal.getPackageName();
        return;
      }
      // The flag is written before the delegate changes, so it stays set even if that change
      // throws.
      ProxyPreferences.getSharedPreferences(contextLocal)
          .edit()
          .putBoolean("proxy_notification_initialized", true)
          .apply();
      NotificationManager nm = contextLocal.getSystemService(NotificationManager.class);
      if (notificationsEnabledLocal) {
        ApiCompat.enableGmsNotificationDelegate(nm);
      } else if ("com.google.android.gms".equals(nm.getNotificationDelegate())) {
        ApiCompat.disableNotificationDelegate(nm);
      }
    } finally {
      completionSummary.trySetResult(null);
    }
  }
}
