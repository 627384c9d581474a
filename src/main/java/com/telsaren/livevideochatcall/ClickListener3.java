package com.telsaren.livevideochatcall;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;

/**
 * Rows of the splash screen's "no internet" dialog. kind 0 opens the Wi-Fi settings, kind 1 the
 * mobile-data settings. The splash's onPause/onResume handle the dialog around the visit.
 */
public final class ClickListener3 implements View.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public ClickListener3(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            default:
                activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                return;
        }
    }
}
