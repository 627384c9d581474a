/*
 * Broadcast receiver whose action depends on type. Type 0 initializes a BaseNotificationHandler
 * target, and type 1 reads a headset intent's state and updates an AudioController's route. Other
 * types do nothing.
 */
package com.telsaren.livevideochatcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class EventBroadcastReceiver extends BroadcastReceiver {
    // Selects how the target is cast and which event it receives in onReceive.
    public final int type;
    public Object target;

    public EventBroadcastReceiver() {
        // Sets type 4 with a null target, so onReceive takes no branch.
        type = 4;
    }

    public EventBroadcastReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                BaseNotificationHandler baseNotificationHandler = (BaseNotificationHandler) this.target;
                baseNotificationHandler.initialize();
                return;
            case 1:
                int intExtra = intent.getIntExtra("state", 0);
                intent.getIntExtra("microphone", 0);
                intent.getStringExtra("name");
                RtcUtils.getThreadInfo();
                intent.getAction();
                isInitialStickyBroadcast();
                AudioController appRTCAudioManager = (AudioController) this.target;
                // A state of 1 means a wired headset is present; any other value, including the
                // default 0 for a missing extra, means none.
                appRTCAudioManager.wiredHeadset = intExtra == 1;
                // Called after the flag is updated, so the route is recomputed with the new
                // headset value.
                appRTCAudioManager.updateRoute();
                return;
        }
    }
}
