/*
 * Hands a pending task to its runtime's executor with no delay once a broadcast arrives and the
 * task reports ready, then unregisters itself and clears the task.
 */
package com.telsaren.livevideochatcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class DelayedTaskReceiver extends android.content.BroadcastReceiver {

    public PendingTask task;

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        // A null task means it was never set or has already been scheduled.
        if (task == null) {
            return;
        }
        if (!task.isReady()) {
            return;
        }
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        task.runtime.executor.schedule(task, 0L, TimeUnit.SECONDS);
        context.unregisterReceiver(this);
        task = null;
    }

}
