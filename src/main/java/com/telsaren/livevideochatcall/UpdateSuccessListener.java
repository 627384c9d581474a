/*
 * Task success listener that passes the task result unchanged to a stored Function1, such as an
 * UpdateResultHandler. Both switch branches invoke the callback identically, so the action code
 * does not change behaviour.
 */
package com.telsaren.livevideochatcall;

import com.google.android.gms.tasks.OnSuccessListener;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;

import kotlin.jvm.functions.Function1;

public final class UpdateSuccessListener implements OnSuccessListener {
    public final int action;
    public final Function1<Object, Object> callback;

    /**
     * The callback receives the raw success result, so its expected type must match what the task
     * produces, for example AppUpdateInfo for UpdateResultHandler actions 0 and 1.
     */
    public UpdateSuccessListener(int i, Function1<Object, Object> callback) {
        this.action = i;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1<Object, Object> callback = this.callback;
        switch (this.action) {
            case 0:
                int i = LiveTalkMainAct.rateCount;
                callback.invoke(obj);
                return;
            default:
                int i2 = LiveTalkMainAct.rateCount;
                callback.invoke(obj);
                return;
        }
    }
}
