/*
 * Dialog dismiss callback. Mode 0 forwards the dismiss to a DialogFragment's onDismiss. Any other
 * mode continues SplashActivity's start-up once its dialog closes: it starts the splash at once
 * when a network is available, and otherwise schedules a ConnectTimeoutTask.
 */
package com.telsaren.livevideochatcall;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int mode;
    public DialogDismissListener2(Object target, int mode) {
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                DialogFragment dialogFragment = (DialogFragment) target;
                if (dialogFragment.getDialog() != null) {
                    dialogFragment.onDismiss(dialogFragment.getDialog());
                    return;
                }
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) target;
                // The flag makes only the first dismissal act; later ones do nothing.
                if (!splashActivity.dialogDismissed) {
                    splashActivity.dialogDismissed = true;
                    if (SplashActivity.isNetworkAvailable(splashActivity)) {
                        splashActivity.startSplash(splashActivity.splashDelay);
                        return;
                    }
                    // Handler and task are rebuilt together if either one is missing, so an
                    // existing pair is reused.
                    if (splashActivity.handler == null || splashActivity.nextRunnable == null) {
                        splashActivity.handler = new Handler();
                        splashActivity.nextRunnable = new ConnectTimeoutTask(this, 20);
                    }
                    // The task is posted to run 3000 ms later on that handler.
                    splashActivity.handler.postDelayed(splashActivity.nextRunnable, 3000L);
                    return;
                }
        }
    }
}
