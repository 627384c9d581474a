/*
 * A broadcast receiver whose type picks its job. Type 2 follows Bluetooth headset connection and
 * audio broadcasts and updates the headset controller in target. Type 3 hands each non-null intent
 * to the dispatcher in target. Any other type expects register to be called first: it then waits
 * for a connectivity change, and once the device is connected it enqueues a messaging task,
 * unregisters itself from the same context and clears target.
 */
package com.telsaren.livevideochatcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import org.webrtc.ThreadUtils;

/*
 * Library roles that the shrinker merged into EventBroadcastReceiver, split out of it unchanged: the Bluetooth headset
 * receiver (type 2), Firebase Messaging's intent receiver (3) and connectivity receiver (default, register()). No code
 * of the app creates them, and the library classes they name are not in the tree, so this file is listed in
 * build/left-out.txt.
 */
final class EventBroadcastReceiverLibraryRoles extends BroadcastReceiver {
    public final int type;
    public Object target;

    EventBroadcastReceiverLibraryRoles(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public void register() {
        Log.isLoggable("FirebaseMessaging", 3);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ConnectionManager connectionManager = (ConnectionManager) target;
        connectionManager.firebaseMessaging.context.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 2:
                BluetoothHeadsetController bluetoothHeadsetController = (BluetoothHeadsetController) this.target;
                // While the controller's bluetoothState is 1, every headset broadcast is ignored.
                if (bluetoothHeadsetController.bluetoothState == 1) {
                    return;
                }
                String action = intent.getAction();
                if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                    // The state extra uses Android's profile connection states: 0 disconnected, 1
                    // connecting, 2 connected, 3 disconnecting; a missing extra defaults to 0, so
                    // it is handled as a disconnect.
                    int intExtra3 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                    isInitialStickyBroadcast();
                    // Connected resets the attempt count and refreshes device state; connecting
                    // and disconnecting change nothing; disconnected stops SCO audio before the
                    // refresh; any other value returns untouched.
                    if (intExtra3 == 2) {
                        bluetoothHeadsetController.connectionAttempts = 0;
                        bluetoothHeadsetController.updateAudioDeviceState();
                    } else {
                        if (intExtra3 != 1 && intExtra3 != 3) {
                            if (intExtra3 == 0) {
                                bluetoothHeadsetController.stopScoAudio();
                                bluetoothHeadsetController.updateAudioDeviceState();
                            } else {
                                return;
                            }
                        }
                    }
                    return;
                } else if (action.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
                    // The audio state extra uses Android's headset audio states: 10 disconnected,
                    // 11 connecting, 12 connected; a missing extra defaults to 10.
                    int intExtra4 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 10);
                    isInitialStickyBroadcast();
                    if (intExtra4 == 12) {
                        // checkIsOnMainThread throws when this runs off the main thread. Removing
                        // the pending timeout keeps it from firing after audio has connected. The
                        // state moves from 6 to 7, with attempts reset and a refresh, only when it
                        // was 6.
                        ThreadUtils.checkIsOnMainThread();
                        bluetoothHeadsetController.handler.removeCallbacks(bluetoothHeadsetController.bluetoothTimeoutRunnable);
                        if (bluetoothHeadsetController.bluetoothState == 6) {
                            bluetoothHeadsetController.bluetoothState = 7;
                            bluetoothHeadsetController.connectionAttempts = 0;
                            bluetoothHeadsetController.updateAudioDeviceState();
                            return;
                        }
                        return;
                    }
                    if (intExtra4 == 11) {
                        return;
                    }
                    // A disconnect triggers a refresh only for a live broadcast, not for the
                    // sticky value that is replayed when the receiver registers.
                    if (intExtra4 == 10 && !isInitialStickyBroadcast()) {
                        bluetoothHeadsetController.updateAudioDeviceState();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                if (intent != null) {
                    IntentDispatcher intentDispatcher = (IntentDispatcher) this.target;
                    intentDispatcher.handleIntent(intent);
                }
                return;
            default:
                ConnectionManager connectionManager = (ConnectionManager) this.target;
                // While target is null or the device is offline, nothing happens and the receiver
                // stays registered until a broadcast arrives while connected.
                if (connectionManager == null || !connectionManager.isDeviceConnected()) {
                    return;
                }
                Log.isLoggable("FirebaseMessaging", 3);
                ConnectionManager connectionManager2 = (ConnectionManager) target;
                connectionManager2.firebaseMessaging.getClass();
                // A delay of 0 enqueues the task at once. The receiver then unregisters and sets
                // target to null, so any broadcast still delivered afterwards stops at the null
                // check above.
                FirebaseMessaging.enqueueTaskWithDelaySeconds(connectionManager2, 0L);
                ConnectionManager connectionManager3 = (ConnectionManager) target;
                connectionManager3.firebaseMessaging.context.unregisterReceiver(this);
                target = null;
                return;
        }
    }
}
