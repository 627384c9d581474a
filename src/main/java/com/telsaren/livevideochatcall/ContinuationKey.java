package com.telsaren.livevideochatcall;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Multi-role class; kind picks the role. 28: the billing client builder's pending-purchases option
 * (BillingClientBuilder.continuationKey / listener), a plain marker.
 */
public final class ContinuationKey implements OnCompleteListener {
    public final int kind;

    public ContinuationKey(int i) {
        this.kind = i;
    }

    /**
     * 27: the messaging token fetched at start-up (MainApplication) is ready; nothing else in the app
     * reads it, so it is only logged.
     */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("MainApplication", "messaging token: " + task.getResult());
        } else {
            Log.w("MainApplication", "messaging token fetch failed", task.getException());
        }
    }
}
