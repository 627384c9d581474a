package com.telsaren.livevideochatcall;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;

/**
 * Load listener of the native ad on the create (kind 0) and join (kind 1) screens: when no ad
 * comes, the empty ad area is hidden.
 */
public final class AdLoadListener extends AdListener {
    public final Activity activity;
    public final int kind;

    public AdLoadListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        switch (this.kind) {
            case 0:
                if (((CreateActivity) activity).addLayout != null) {
                    ((CreateActivity) activity).addLayout.setVisibility(View.GONE);
                }
                return;
            default:
                if (((JoinActivity) activity).addLayout != null) {
                    ((JoinActivity) activity).addLayout.setVisibility(View.GONE);
                }
                return;
        }
    }
}
