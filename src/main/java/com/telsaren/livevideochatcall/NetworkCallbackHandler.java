package com.telsaren.livevideochatcall;

import android.net.ConnectivityManager;
import android.net.Network;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;

/**
 * Network callback of the splash screen (kind 1). Callbacks arrive on a binder thread, so the
 * work is handed to the UI thread. A network coming up while the "no internet" dialog is up closes
 * it and starts the splash; a lost network shows the dialog.
 */
public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final int kind;

    public NetworkCallbackHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        final SplashActivity activity = (SplashActivity) this.target;
        activity.runOnUiThread(() -> {
            if (SplashActivity.isNetworkDialogShowing) {
                activity.dismissNetworkDialog();
                SplashActivity.isNetworkDialogShowing = false;
                activity.startSplash(activity.splashDelay);
            }
        });
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        final SplashActivity activity = (SplashActivity) this.target;
        activity.runOnUiThread(activity::showNetworkDialog);
    }
}
