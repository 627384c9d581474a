/*
 * Relays measurement events to the listener in holder. Events with a null origin or a name in
 * blockedNames are dropped; the rest are repacked into a new bundle with name, timestamp and
 * params and sent on with the value 3.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsListenerHolder holder;

    public AnalyticsEventForwarder(AnalyticsListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        if (origin != null && !AnalyticsEventNames.blockedNames.contains(name)) {
            Bundle event = new Bundle();
            event.putString("name", name);
            event.putLong("timestampInMillis", timestampInMillis);
            event.putBundle("params", params);
            this.holder.listener.notifyEvent(3, event);
        }
    }
}
