/*
 * One-shot broadcast receiver: on a broadcast it calls refresh on every CoreApp in
 * CoreApp.INSTANCES while holding CoreApp.LOCK, then unregisters itself.
 */
package com.telsaren.livevideochatcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {

    public static final AtomicReference holder = new AtomicReference();
    public final Context context;

    public ShutdownReceiver(Context context1) {
        context = context1;
    }

    @Override
    public final void onReceive(Context context1, Intent intent) {
        synchronized (CoreApp.LOCK) {
            for (CoreApp app : (Collection<CoreApp>) CoreApp.INSTANCES.values()) {
                app.refresh();
            }
        }

        // The constructor's context must be the one that registered this receiver, since Android
        // rejects unregistering from any other.
        context.unregisterReceiver(this);
    }
}
